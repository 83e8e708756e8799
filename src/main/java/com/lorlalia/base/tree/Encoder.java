/*
 * A map whose lookups are routed to an encoding step: get ignores any stored entries and returns
 * the subclass's encode result for the key.
 */
package com.lorlalia.base.tree;

import java.util.HashMap;

public abstract class Encoder extends HashMap
{
  private static final long serialVersionUID = 1L;

  protected Encoder()
  {
    super(1);
    
  }

  @Override
  public Object get(Object object)
  {
    return encode(object);
  }

  protected abstract String encode(Object object);
}

/*
 * Service contract, extending BaseService, that updates the tree style of a list of tree entities
 * of a given entity class.
 */
package com.lorlalia.base.service;

import com.lorlalia.base.tree.TreeEntity;

import java.util.List;

public interface TreeNodeService extends BaseService
{
  public void updateTreeStyle(List<? extends TreeEntity> nodes, Class<? extends TreeEntity> entityClass);
}

package com.lorlalia.base.service;

import com.lorlalia.base.tree.TreeEntity;

import java.util.List;

public abstract interface TreeNodeService extends BaseService
{
  /**
   * Applies tree style data to the given nodes, which are of the given entity class.
   */
  public abstract void updateTreeStyle(List<? extends TreeEntity> paramList, Class<? extends TreeEntity> paramClass);
}

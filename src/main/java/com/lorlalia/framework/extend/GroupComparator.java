/*
 * Comparator that returns 1 for every pair, never reading either object.
 */
package com.lorlalia.framework.extend;

import java.io.Serializable;
import java.util.Comparator;

/**
 * 分组比较器。
 *
 */
public class GroupComparator implements Comparator, Serializable {

	private static final long serialVersionUID = 1159785472386113679L;

	@Override
    public int compare(Object o1, Object o2) {
        return 1;
    }
    
}

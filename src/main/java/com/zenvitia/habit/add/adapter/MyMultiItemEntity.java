/*
 * Marker interface adding nothing to MultiItemEntity; it narrows the row types MyMultiItemAdapter
 * accepts.
 */
package com.zenvitia.habit.add.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface MyMultiItemEntity extends MultiItemEntity {

}

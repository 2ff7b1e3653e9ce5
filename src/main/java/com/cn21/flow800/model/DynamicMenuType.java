package com.cn21.flow800.model;

import java.io.Serializable;

/**
 * 动态菜单分组: the group a dynamic menu entry belongs to.
 */
public class DynamicMenuType implements Serializable {

    /**
     * Kept fixed, so serialized copies still read after the class changes.
     */
    private static final long serialVersionUID = 1L;
}

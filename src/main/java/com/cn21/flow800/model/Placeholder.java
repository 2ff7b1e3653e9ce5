package com.cn21.flow800.model;

import java.io.Serializable;

/**
 * 预留实体
 */

public class Placeholder implements Serializable {
}

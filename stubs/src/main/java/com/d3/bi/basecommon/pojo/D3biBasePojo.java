package com.d3.bi.basecommon.pojo;

/**
 * Stand-in for the D3 BI framework's pojo marker (outside code no registry serves).
 * Every Hibernate pojo implements it.
 */
public interface D3biBasePojo {
}

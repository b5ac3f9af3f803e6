package com.d3.bi.basecommon.vo;

/**
 * Stand-in for the D3 BI framework's value-object marker (outside code no registry serves).
 * Every value object handed to ServiceProxy.doService implements it.
 */
public interface D3biValueObject {
}

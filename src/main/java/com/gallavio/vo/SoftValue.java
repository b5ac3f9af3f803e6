package com.gallavio.vo;

import com.d3.bi.basecommon.vo.D3biValueObject;

/**
 * 加载基础数据时传给服务的空值对象
 */
public class SoftValue implements D3biValueObject {
}

/*
 * Declares two merchant-user row lookups, each driven by a value object.
 */
package com.gallavio.dao;

import com.d3.bi.basecommon.vo.D3biValueObject;

import java.util.List;

public interface GallavioDao {

	List MerchantsUserList(D3biValueObject dvo);

	List MerchantsReUser(D3biValueObject dvo);

}

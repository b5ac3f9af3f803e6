/*
 * Declares a service contract in which every method takes a single D3biValueObject carrying its
 * inputs. Lookups return a raw Map, several saves and updates return a GallavioVO, one id lookup
 * returns a String, and the other writes return nothing. The signatures do not say which keys each
 * call reads or fills; that is set by whatever class implements the interface. Many signatures
 * here appear identically in DiCManager, SyAuthorityManager or TjixCgibiManager, so a class
 * implementing more than one of them can satisfy each shared pair with a single method.
 */
package com.gallavio.service;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.vo.GallavioVO;

import java.util.Map;

public interface AdminDataManager {
	/**
	 * Lookups return a raw Map, so the compiler checks neither keys nor values, and callers must
	 * cast whatever they read out of it.
	 */
	public Map getHivepop(D3biValueObject vo);
	public Map getUser(D3biValueObject vo);
	public Map getIntegral(D3biValueObject vo);
	public Map updateIntegral(D3biValueObject vo);
	public Map getTheSameGood(D3biValueObject vo);
	public Map getBrandOrder(D3biValueObject vo);
	public Map getTypeOrder(D3biValueObject vo);
	public Map getMyAllOrder(D3biValueObject vo);
	public Map getAllOrder(D3biValueObject vo);
	public Map getMyData(D3biValueObject vo);
	/**
	 * These void writes give the caller no result object, and none declares a checked exception,
	 * so a failure can reach the caller only as an unchecked exception.
	 */
	public void saveOrder(D3biValueObject vo);
	public void addOrder(D3biValueObject vo);
	public void saveFirstorder(D3biValueObject vo);
	public void deleteOrder(D3biValueObject vo);
	public void updatepubOrder(D3biValueObject vo);
	public void updatepubGood(D3biValueObject vo);
	public void updateGoods(D3biValueObject vo);
	public void CancelGood(D3biValueObject vo);
	public Map getNotPubGoods(D3biValueObject vo);
	public Map getHiveFenrun(D3biValueObject vo);
	public void updateGoodsPubstate(D3biValueObject vo);
	
	public Map getMerchantsSpreadIdByMid(D3biValueObject vo);
	
	public Map getUserSpreadIdByMid(D3biValueObject vo);
	
	public Map getUserSpreadIdByUid(D3biValueObject vo);
	
	public Map getFenrenTotalByMid(D3biValueObject vo);
	
	public Map getFenrenTotalByUid(D3biValueObject vo);
	
	public Map getMerchantsUserList(D3biValueObject vo);
	
	/**
	 * Unlike the void writes above, these save and update calls hand back a GallavioVO that the
	 * caller can inspect.
	 */
	public GallavioVO saveMerchantsUserInfo(D3biValueObject vo);
	
	public GallavioVO updateRetrievePassword(D3biValueObject vo);
	
	public Map getMerchantsSigen(D3biValueObject vo);
	
	public GallavioVO savePionnerBusiness(D3biValueObject vo);
	
	public Map getMerchantsPioneerSingen(D3biValueObject vo);
	
	/**
	 * This is the only method here that returns a String rather than a Map, and SyAuthorityManager
	 * declares exactly the same signature.
	 */
	public String getMerchantsPpioneerId(D3biValueObject vo);
	
	public Map getMobile(D3biValueObject vo);
	
	public Map getMerchantsOrderno(D3biValueObject vo);
	
	public Map getBusinessExplainByMid(D3biValueObject vo);
	
	public Map getBusinessDetailsByTradeType(D3biValueObject vo);
	
	public Map getApplyLimit(D3biValueObject vo);
	
	public Map getUserIdBySigen(D3biValueObject vo);
	
	public GallavioVO saveSW_Agency_Apply(D3biValueObject vo);
	
	public Map getUserInfoByUid(D3biValueObject vo);
	
	public Map getAgencyApplyListByUid(D3biValueObject vo);
	
	public Map getSalesTargetListByAgency_grade(D3biValueObject vo);
	
	public Map getApplyListByReceipt(D3biValueObject vo);
	
	public Map getApplayInfoByUid(D3biValueObject vo);
	
	public Map getApplayPersonByUid(D3biValueObject vo);
	
	public void updateApplayReceiptFlag(D3biValueObject vo);
	
	public Map getUserBalaceByUid(D3biValueObject vo);
	
	public Map getGoodsList(D3biValueObject vo);
	
	public GallavioVO saveSW_Order(D3biValueObject vo);
	
	public void updateUserBalance(D3biValueObject vo);
	
	public void updateOderStatus(D3biValueObject vo);
	
	public Map getUserOrderListByUid(D3biValueObject vo);
	
	public Map getUserInformationByUid(D3biValueObject vo);
	
	public void saveUserVerifyExtra(D3biValueObject vo);
	
	public Map getApplyList(D3biValueObject vo);
	
	public Map getAdminAllOrderList(D3biValueObject vo);
	
	public Map getUserOrderListByUidStatus(D3biValueObject vo);
	
	public Map getUserAppalyListByUid(D3biValueObject vo);
	
	public Map getUserListByUid(D3biValueObject vo);
	
	public void updateApplayList(D3biValueObject vo);

}

/*
 * Declares a further contract in which every method takes one D3biValueObject. Reads return a raw
 * Map, most saves and updates return a GallavioVO, and only updateMerchantsIntegral and
 * updateUserExchangeStatus return void. updateRetrievePassword, getIntegral and the three
 * spread-id lookups match AdminDataManager exactly, and updateSettlement matches
 * SyAuthorityManager. One class may therefore implement several of these interfaces and share a
 * single body for each matching signature.
 */
package com.gallavio.service;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.vo.GallavioVO;

import java.util.Map;

public interface TjixCgibiManager {
	public Map getRetrievePassUserList(D3biValueObject vo);
	public Map getRetrievePassWordUserList(D3biValueObject vo);
	public Map getRetrieveCardUserList(D3biValueObject vo);
	public Map getAccountPasswordList(D3biValueObject vo);
	public GallavioVO updateRetrievePassword(D3biValueObject vo);
	public GallavioVO updateChangerMerchantsRegInfo(D3biValueObject vo);
	public Map getMerchantsInfoList(D3biValueObject vo);
	public Map getMerchantsReUserInfo(D3biValueObject vo);
	public Map getMerchantsReUser(D3biValueObject vo);
	public Map getMerchantsFcmid(D3biValueObject vo);
	public GallavioVO update_record(D3biValueObject vo);
	public Map getIntegral(D3biValueObject vo);
	public Map getIntegralList(D3biValueObject vo);
	public Map get_info(D3biValueObject vo);
	public GallavioVO saveMerchantscommodity_add(D3biValueObject vo);
	public GallavioVO updateCommodity(D3biValueObject vo);
	public GallavioVO updateDelCommodity(D3biValueObject vo);
	public GallavioVO updateshelvesCommodity(D3biValueObject vo);
	public Map getGoodsUpList(D3biValueObject vo);
	public Map getGoodsUpNameList(D3biValueObject vo);
	public GallavioVO saveMerchantsstores_add(D3biValueObject vo);
	public Map getGoodsIdUpList(D3biValueObject vo);
	public Map getsettlementList(D3biValueObject vo);
	public Map getincomedetailpos(D3biValueObject vo);
	/**
	 * checktackpassword answers with a raw Map like the other reads, not a boolean, so the caller
	 * must read its result out of the map's entries.
	 */
	public Map checktackpassword(D3biValueObject vo);
	public GallavioVO updateSettlement(D3biValueObject vo);
	public Map gettakemoneyList(D3biValueObject vo);
	public Map gettakemoneyTime(D3biValueObject vo);
	public Map getincomedetailmoneyList(D3biValueObject vo);
	public Map getincomedetailmoneyTime(D3biValueObject vo);
	
	
	public Map getOrdrdatarecordList(D3biValueObject vo);
	public Map getOrdrdatarecordTime(D3biValueObject vo);
	public Map getOrdrdatarecordOne(D3biValueObject vo);
	public Map getOrdrcode(D3biValueObject vo);
	public GallavioVO updateorder(D3biValueObject vo);
	
	//****************************出售和租赁表单把数据存进数据库
	public GallavioVO saveapply(D3biValueObject vo);
	/**
	 * This is not the same method as SyAuthorityManager.updateBanks: Java names are
	 * case-sensitive, so this lower-case updatebanks is a separate signature.
	 */
	public GallavioVO updatebanks(D3biValueObject vo);
	/**
	 * This is one of only two void writes in this interface, so it returns no result object for
	 * the caller to check.
	 */
	public void updateMerchantsIntegral(D3biValueObject vo);
	public Map getUserAddressList(D3biValueObject vo);
	public Map getMerchantsHiveDetails(D3biValueObject vo);
	public Map getMerchantsHiveIntegral(D3biValueObject vo);
	public Map getMerchantsHiveRealTime(D3biValueObject vo);
	public Map getTgmidByUid(D3biValueObject vo);
	public Map getMerchantsPossList(D3biValueObject vo);
	public Map getMerchantsSpreadIdByMid(D3biValueObject vo);
	public Map getUserSpreadIdByMid(D3biValueObject vo);
	public Map getUserSpreadIdByUid(D3biValueObject vo);
	
	public void updateUserExchangeStatus(D3biValueObject vo);

}

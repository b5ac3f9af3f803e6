/*
 * Declares a second service contract in which every method takes one D3biValueObject. Reads return
 * a raw Map, most saves and updates return a GallavioVO, and a group of writes toward the end
 * (receipt flags, login date and password, verify extra, fundation and agency applies) return
 * void. The section comments only group members, and nothing in the signatures imposes an order of
 * calls. Several signatures repeat exactly in AdminDataManager, and getMerchantsReUser repeats in
 * TjixCgibiManager, so a class implementing both interfaces can serve each pair with one method.
 */
package com.gallavio.service;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.vo.GallavioVO;

import java.util.Map;

/**
 * 用户管理
 */
public interface DiCManager {
	public Map getContractList(D3biValueObject vo);
	/**
	 * saveMerchantsReg, saveMerchantsRegInfo and saveMerchantsRegBank all take the same argument
	 * type, so the signatures alone do not tell which fields each one expects; check the
	 * implementing class before reusing one value object across them.
	 */
	public GallavioVO saveMerchantsReg(D3biValueObject vo);
	public GallavioVO saveMerchantsRegInfo(D3biValueObject vo);
	public GallavioVO saveMerchantsRegBank(D3biValueObject vo);
	/**
	 * getMerchantsUserList has the same signature in AdminDataManager, so a class implementing
	 * both interfaces needs only one body for it.
	 */
	public Map getMerchantsUserList(D3biValueObject vo);
	public Map getMerchantsUserListHavi(D3biValueObject vo);
	public Map getMerchantsReUser(D3biValueObject vo);
	public Map getFcHiveUser(D3biValueObject vo);
	public Map getLoginUser(D3biValueObject vo);
	
	
	public Map checkPhone(D3biValueObject vo);
	public Map getUserVipList(D3biValueObject vo);
	public Map getVip(D3biValueObject vo);
	public GallavioVO saveVip(D3biValueObject vo);
	public GallavioVO savehivemid(D3biValueObject vo);
	public Map getUserNameVipList(D3biValueObject vo);
	
	//shop

	public GallavioVO saveShop(D3biValueObject vo);
	public Map findByIdShop(D3biValueObject vo);
	public GallavioVO updateShop(D3biValueObject vo);
	/**
	 * Deletion also reports back through a GallavioVO, like the save and update shop calls beside
	 * it.
	 */
	public GallavioVO delShop(D3biValueObject vo);
	public Map getThroughShopList(D3biValueObject vo);
	public Map getAuditShopList(D3biValueObject vo);
	public Map getBackShopList(D3biValueObject vo);
	public Map getFuzzyShopList(D3biValueObject vo);
	public Map getFuzzyBackShopList(D3biValueObject vo);
	public Map getFuzzyAuditShopList(D3biValueObject vo);
	
	/**
	 * getUser shares its exact signature with AdminDataManager.getUser.
	 */
	public Map getUser(D3biValueObject vo);
	public Map getUserInfoList(D3biValueObject vo);
	public Map getposcode(D3biValueObject vo);
	
	public Map getbankcard(D3biValueObject vo);
	public GallavioVO updateBankcard(D3biValueObject vo);
	public Map getUserinfo(D3biValueObject vo);
	
	/**查询消费记录*/
	public Map vipcardList(D3biValueObject vo);
	public Map findByIdVipCard(D3biValueObject vo);
	public Map vipcardNameList(D3biValueObject vo);
	public Map getuserList(D3biValueObject vo);
	public Map typeList(D3biValueObject vo);
	public Map ordrdatarecordList(D3biValueObject vo);
	
	//---------------------------导入会员
	public GallavioVO saveImportVip(D3biValueObject vo);
	public GallavioVO saveVipCard(D3biValueObject vo);
	public Map vipCardOrder(D3biValueObject vo);
	public Map vipCardOrderTime(D3biValueObject vo);
	
	public Map getUserOne(D3biValueObject vo);
	public GallavioVO updateUserOne(D3biValueObject vo);
	public Map orderList(D3biValueObject vo);
	public Map userlogoList(D3biValueObject vo);
	public Map getBankMessageByCard(D3biValueObject vo);
	//----------------------------会员超等卡
	public GallavioVO saveTemplatevip(D3biValueObject vo);
	public Map getTemplatevip(D3biValueObject vo);
	
   public Map orderChartList(D3biValueObject vo);
   
   public GallavioVO updateTakePasswod(D3biValueObject vo);
   
   
  //--------------------商家销售金额排名
   public Map salesProduct(D3biValueObject vo);
   public Map indexList(D3biValueObject vo);
   
   public Map getSpreadIntegralByUid(D3biValueObject vo);
   public Map getMerchantsHiveDetail(D3biValueObject vo);
   public GallavioVO saveMerchantsHive(D3biValueObject vo);
   public GallavioVO saveHiveFenRun(D3biValueObject vo);
   public GallavioVO saveCheckBankRecord(D3biValueObject vo);
   public GallavioVO updateMerchantsBankState(D3biValueObject vo);
   public Map getUserHiveByUid(D3biValueObject vo);
   public Map getUserIntegralTotal(D3biValueObject vo);
   /**
    * Integral totals come as separate get and save calls for users and merchants, so nothing in
    * this contract makes a read followed by a write atomic.
    */
   public GallavioVO saveUserIntegralTotal(D3biValueObject vo);
   public Map getMerchantsHiveByMid(D3biValueObject vo);
   public Map getMerchantsIntegralTotal(D3biValueObject vo);
   public GallavioVO saveMerchantsIntegralTotal(D3biValueObject vo);
   public Map getMerchantsIdBySigen(D3biValueObject vo);
   
   public Map getMerchantsSigenByMid(D3biValueObject vo);
   
   public Map getMerchantsPoss(D3biValueObject vo);
   
   public Map getMerchantsUserBymobile(D3biValueObject vo);
   
   public Map getUserListByPhone(D3biValueObject vo);
   
   public Map getUserListByUid(D3biValueObject vo);
   
   public GallavioVO saveUserInfo(D3biValueObject vo);
   
   public GallavioVO saveAgencyApply(D3biValueObject vo);
   
   public Map getUserIdBySigen(D3biValueObject vo);
   
   public Map getAgencyApplyListByUid(D3biValueObject vo);
   
   public Map getFundationApplyListByUid(D3biValueObject vo);
   
   public Map getCompanyDetailsByUid(D3biValueObject vo);
   
   public Map getPersonalDetailsByUid(D3biValueObject vo);
   
   public GallavioVO saveFundationApply(D3biValueObject vo);
   
   public Map getFundationApplyListByReceipt(D3biValueObject vo);
   
   public Map getAgencyApplyListByReceipt(D3biValueObject vo);
   
   /**
    * From here on, the receipt-flag, login and apply updates return void, so unlike the GallavioVO
    * writes above they hand the caller no result object.
    */
   public void updateFundationReceiptFlag(D3biValueObject vo);
   
   public void updateAgencyReceiptFlag(D3biValueObject vo);
   
   public void updateUserLoginDate(D3biValueObject vo);
   
   public void updateUserLoginPassword(D3biValueObject vo);
   
   public Map getCompanyDetailByAgencyId(D3biValueObject vo);
   
   public Map getPersonalDetailByFundationId(D3biValueObject vo);
   
   public Map getPersonalDetailByUid(D3biValueObject vo);
   
   public Map getCompanyDetailByUid(D3biValueObject vo);
   
   public Map getUserGradeByUid(D3biValueObject vo);
   
   public Map getPersonalInformationByFundationId(D3biValueObject vo);
   
   public Map getCompanyInformationByFundationId(D3biValueObject vo);
   
   /**
    * This has the same void signature as saveUserVerifyExtra in AdminDataManager.
    */
   public void saveUserVerifyExtra(D3biValueObject vo);
   
   public Map getUserTgListByUid(D3biValueObject vo);
   
   public Map getUserTgTotal(D3biValueObject vo);
   
   public void updateFundationApply(D3biValueObject vo);
   
   public void updateAgencyApply(D3biValueObject vo);
}

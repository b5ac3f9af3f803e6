package com.gallavio.service;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.vo.GallavioVO;

import java.util.Map;

public interface AdminDataManager {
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
	
	public GallavioVO saveMerchantsUserInfo(D3biValueObject vo);
	
	public GallavioVO updateRetrievePassword(D3biValueObject vo);
	
	public Map getMerchantsSigen(D3biValueObject vo);
	
	public GallavioVO savePionnerBusiness(D3biValueObject vo);
	
	public Map getMerchantsPioneerSingen(D3biValueObject vo);
	
	public String getMerchantsPpioneerId(D3biValueObject vo);
	
	public Map getMobile(D3biValueObject vo);
	
	public Map getMerchantsOrderno(D3biValueObject vo);
	
	public Map getBusinessExplainByMid(D3biValueObject vo);
	
	public Map getBusinessDetailsByTradeType(D3biValueObject vo);

}

/*
 * Declares a contract in which every method except getNotices takes one D3biValueObject. Reads
 * return a raw Map, four saves and updates return a GallavioVO, one id lookup returns a String,
 * and most updates return void. Two reads declare the checked ParseException, so their callers
 * must catch it or rethrow it.
 */
package com.gallavio.service;

import com.d3.bi.basecommon.vo.D3biValueObject;
import com.gallavio.vo.GallavioVO;

import java.text.ParseException;
import java.util.Map;

public interface SyAuthorityManager {
	public GallavioVO saveMerchantsInvenstOrder(D3biValueObject vo);
	public Map getInvenstOrderByOrderno(D3biValueObject vo);
	public void updateMerchantsInvenstState(D3biValueObject vo);
	public Map getInvenstOrderByMid(D3biValueObject vo);
	public Map getInvenstOrderByTmid(D3biValueObject vo);
	public Map getMerchantsTmid(D3biValueObject vo);
	public Map getInvenstSigenByMid(D3biValueObject vo);
	public Map getMerchantsBankcardList(D3biValueObject vo);
	public Map getMerchantsTmidIntegral(D3biValueObject vo);
	public void updateTmidIntegralTotal(D3biValueObject vo);
	public Map getPioneerOrderByMid(D3biValueObject vo);
	public GallavioVO savePionnerBusiness(D3biValueObject vo);
	public Map getMerchantsPioneerSingen(D3biValueObject vo);
	public String getMerchantsPpioneerId(D3biValueObject vo);
	public Map getAllOrderByOrderno(D3biValueObject vo);
	public Map getPioneerOrderByOrderno(D3biValueObject vo);
	public Map getManagementsubsidies(D3biValueObject vo);
	public void updateMerchantsPioneerState(D3biValueObject vo);
	/**
	 * Unlike the neighbouring update calls, updatePioneerDate returns a Map, so its caller
	 * receives data back from the update.
	 */
	public Map updatePioneerDate(D3biValueObject vo) ;
	public void updatePioneerManagerDate(D3biValueObject vo);
	/**
	 * This method throws the checked ParseException, as getObjectlist does, so callers must handle
	 * it or declare it.
	 */
	public Map getMerchantsPioneerDetailByMid( D3biValueObject vo) throws ParseException;
	public Map getPioneerWithdrawList( D3biValueObject vo);
	public Map getSeedetailsPioneer( D3biValueObject vo);
	public GallavioVO updateBanks(D3biValueObject vo);
	public GallavioVO updateSettlement(D3biValueObject vo);
	public Map getContract( D3biValueObject vo);
	public Map getObjectlist(D3biValueObject vo) throws ParseException;
	public Map getMobile( D3biValueObject vo);
	public Map getPioneerOrderByMMid(D3biValueObject vo);
	public Map getReturnDetailByMid(D3biValueObject vo);
	public Map getReturnDetailRealByMid(D3biValueObject vo);
	/**
	 * This is the only method across these interfaces that takes no argument, so the caller has no
	 * input with which to narrow what it returns.
	 */
	public Map getNotices();
	public Map getNoticeById(D3biValueObject vo);
	public void updateNotice(D3biValueObject vo);
	public void updateBonus(D3biValueObject vo);
	public Map getShareBonusDetals(D3biValueObject vo);
	public void updateBonusState(D3biValueObject vo);
}

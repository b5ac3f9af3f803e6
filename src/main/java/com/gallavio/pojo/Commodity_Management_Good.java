/*
 * Holds one commodity record as a mutable bean whose fields are read and written only through
 * plain getters and setters, with no validation or conversion. It implements D3biBasePojo and
 * Serializable, so instances can be handed to code typed against that base interface and can be
 * serialized. Apart from the Integer id and the two Date fields, every value is a String. Any
 * arithmetic or comparison on amounts, counts or codes therefore needs parsing by the caller, and
 * the caller also has to allow for null on any field left unset.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the serialized form uses the computed default. Adding,
 * removing or retyping a field makes previously serialized instances unreadable.
 */
public class Commodity_Management_Good implements D3biBasePojo,Serializable{
	
	/**
	 * This is a boxed Integer, so a record not yet given an id holds null rather than 0.
	 */
	private Integer id;
	private String mid;
	private String name;
	private String pice;
	private String number;
	private String note;
	private String brand;
	private String tid;
	private String picpath;
	private String picpath2;
	private String picpath3;
	private String picpath4;
	private String receipt;
	private String parameter;
	private String parameter1;
	private String scope;
	private String scopeimg;
	private String account;
	/**
	 * status and state are separate String fields, and nothing here ties their values together or
	 * limits them to particular codes.
	 */
	private String status;
	private String state;
	private String integral;
	/**
	 * The setter stores the caller's Date object, and the getter hands back that same object, so
	 * changing it afterwards on either side changes this record too. good_pubdate below behaves
	 * the same way.
	 */
	private Date syadate;
	private String type;
	private String exchange;
	private String consumptiondiscount;
	private String advertising;
	private String advertisingimg;
	private String pubstate;
	private Date good_pubdate;
	/**
	 * From here on, values such as profit, total_money and freight stay Strings like the rest. So
	 * "10" and "10.00" are different values to equals, and they sort as text, not as numbers.
	 */
	private String profit;
	private String total_money;
	private String user_num;
	private String freight;
	private String flag;
	private String pay_maney;
	private String pay_integer;

 


	/**
	 * Accessors are not in field order, and each setter overwrites its field with exactly the
	 * argument, null included.
	 */
	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getFreight() {
		return freight;
	}

	public void setFreight(String freight) {
		this.freight = freight;
	}

	public String getTotal_money() {
		return total_money;
	}

	public String getUser_num() {
		return user_num;
	}

	public void setUser_num(String user_num) {
		this.user_num = user_num;
	}

	public void setTotal_money(String total_money) {
		this.total_money = total_money;
	}



	public String getProfit() {
		return profit;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}



	public String getPubstate() {
		return pubstate;
	}

	public void setPubstate(String pubstate) {
		this.pubstate = pubstate;
	}

	public Date getGood_pubdate() {
		return good_pubdate;
	}

	public void setGood_pubdate(Date good_pubdate) {
		this.good_pubdate = good_pubdate;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPice() {
		return pice;
	}

	public void setPice(String pice) {
		this.pice = pice;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getPicpath() {
		return picpath;
	}

	public void setPicpath(String picpath) {
		this.picpath = picpath;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getParameter() {
		return parameter;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public String getParameter1() {
		return parameter1;
	}

	public void setParameter1(String parameter1) {
		this.parameter1 = parameter1;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}

	public String getScopeimg() {
		return scopeimg;
	}

	public void setScopeimg(String scopeimg) {
		this.scopeimg = scopeimg;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Date getSyadate() {
		return syadate;
	}

	public void setSyadate(Date syadate) {
		this.syadate = syadate;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPicpath2() {
		return picpath2;
	}

	public void setPicpath2(String picpath2) {
		this.picpath2 = picpath2;
	}

	public String getPicpath3() {
		return picpath3;
	}

	public void setPicpath3(String picpath3) {
		this.picpath3 = picpath3;
	}

	public String getPicpath4() {
		return picpath4;
	}

	public void setPicpath4(String picpath4) {
		this.picpath4 = picpath4;
	}
	
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
	
	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}
	
	public String getConsumptiondiscount() {
		return consumptiondiscount;
	}

	public void setConsumptiondiscount(String consumptiondiscount) {
		this.consumptiondiscount = consumptiondiscount;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}
	
	public String getAdvertising() {
		return advertising;
	}

	public void setAdvertising(String advertising) {
		this.advertising = advertising;
	}

	public String getAdvertisingimg() {
		return advertisingimg;
	}

	public void setAdvertisingimg(String advertisingimg) {
		this.advertisingimg = advertisingimg;
	}
	
	public String getPay_maney() {
		return pay_maney;
	}

	public void setPay_maney(String pay_maney) {
		this.pay_maney = pay_maney;
	}

	public String getPay_integer() {
		return pay_integer;
	}

	public void setPay_integer(String pay_integer) {
		this.pay_integer = pay_integer;
	}

	/**
	 * Parameters follow the field declaration order exactly, 36 in all. All but id, syadate and
	 * good_pubdate are Strings, so swapping two neighbouring arguments such as pice and number
	 * still compiles and silently stores values in the wrong fields.
	 */
	public Commodity_Management_Good(Integer id, String mid, String name, String pice, String number, String note,
			String brand, String tid, String picpath, String picpath2, String picpath3, String picpath4,
			String receipt, String parameter, String parameter1, String scope, String scopeimg, String account,
			String status, String state, String integral, Date syadate, String type,String exchange, String consumptiondiscount,
			String advertising, String advertisingimg, String pubstate,
			Date good_pubdate, String profit, String total_money, String user_num, String freight, String flag, String pay_maney, String pay_integer) {
		// Object's constructor has no effect here, so the assignments below are the whole
		// initialisation, and no field gets a value other than what the caller passes.
		super();
		this.id = id;
		this.mid = mid;
		this.name = name;
		this.pice = pice;
		this.number = number;
		this.note = note;
		this.brand = brand;
		this.tid = tid;
		this.picpath = picpath;
		this.picpath2 = picpath2;
		this.picpath3 = picpath3;
		this.picpath4 = picpath4;
		this.receipt = receipt;
		this.parameter = parameter;
		this.parameter1 = parameter1;
		this.scope = scope;
		this.scopeimg = scopeimg;
		this.account = account;
		this.status = status;
		this.state = state;
		this.integral = integral;
		this.syadate = syadate;
		this.type = type;

		this.exchange = exchange;
		this.consumptiondiscount = consumptiondiscount;
		this.advertising = advertising;
		this.advertisingimg = advertisingimg;
		this.pubstate = pubstate;
		this.good_pubdate = good_pubdate;
		this.profit = profit;
		this.total_money = total_money;
		this.user_num = user_num;
		this.freight = freight;
		this.flag = flag;
		this.pay_maney = pay_maney;
		this.pay_integer = pay_integer;
	}

	/**
	 * Declaring the all-field constructor removes the implicit no-argument one. This explicit
	 * version is what lets reflection-based tools and callers create an empty instance, with every
	 * field null, and fill it through setters.
	 */
	public Commodity_Management_Good() {
		super();
	}

}

/*
 * Holds the data of one registration form as a mutable bean: contact and login details, identity
 * and licence numbers, shop and address codes, bank and payee details, agreement flags, category
 * choices and uploaded files. Each private field has a plain getter and setter with no validation,
 * conversion or default, so every value stays null until set. Uploads are Struts FormFile objects,
 * while four String fields with matching names hold image values kept separately, and the class
 * never links the two. Property names keep their underscores, so name-based binding has to use
 * names like mobile_number.
 */
package com.gallavio.vo;

import org.apache.struts.upload.FormFile;

/**
 * No constructor is declared, so Java supplies the public no-argument one that new
 * PersonRegister() and bean tools use.
 */
public class PersonRegister {
	/**
	 * All values, including numbers, codes and agreement flags, are Strings, so format and range
	 * checks are left to callers.
	 */
	private String mobile_number;
	private String email;
	/**
	 * password and enchashment_password are stored exactly as given; this class does not transform
	 * them.
	 */
	private String password;
	private String user_name;
	/**
	 * payee_id_card_number belongs to the payee details and is separate from id_card_number, so
	 * the two can differ.
	 */
	private String payee_id_card_number;
	private String id_card_number;
	private String licence_issuing_authority;
	private String shop_name;
	/**
	 * province_code, city_code and county_code are independent strings; nothing here checks that
	 * they form one valid region chain.
	 */
	private String province_code;
	private String city_code;
	private String county_code;
	private String address;
	private String detail_address;
	/**
	 * The four *_image Strings pair by name with business_licence, operator_certificate, shop_sign
	 * and id_card below, but setting a FormFile does not fill its image field, nor the reverse.
	 */
	private String business_licence_image;
	private String operator_certificate_image;
	private String shop_sign_image;
	private String id_card_image;
	/**
	 * FormFile is the Struts upload type; this bean only keeps the reference and never reads the
	 * file content.
	 */
	private FormFile business_licence;
	private FormFile operator_certificate;
	private FormFile shop_sign;
	private FormFile id_card;
	private String bank;
	private String bank_card_type;
	private String payee;
	private String account_number;
	private String sms_code;
	private String enchashment_password;
	private String size;
	/**
	 * commissioned_prove and bills_receivable_confirmations are uploads with no matching *_image
	 * String.
	 */
	private FormFile commissioned_prove;
	private String payee_mobile_number;
	private FormFile bills_receivable_confirmations;
	private String is_agree_service_agreement;// 是否同意服务协议
	private String is_agree_to_pay_service_agreement;// 是否同意支付服务协议
	/**
	 * has_business_licence, register_type and apply_user_type are free text; the class does not
	 * restrict them to fixed values.
	 */
	private String has_business_licence;
	private String register_type;
	private String apply_user_type;
	
	/**
	 * parent_category_id and category_id are set separately; this class does not check that
	 * category_id falls under parent_category_id.
	 */
	private String parent_category_id;
	private String category_id;
	
	

	
	public String getParent_category_id() {
		return parent_category_id;
	}

	public void setParent_category_id(String parent_category_id) {
		this.parent_category_id = parent_category_id;
	}

	public String getCategory_id() {
		return category_id;
	}

	public void setCategory_id(String category_id) {
		this.category_id = category_id;
	}

	public String getDetail_address() {
		return detail_address;
	}

	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}

	public String getApply_user_type() {
		return apply_user_type;
	}

	public void setApply_user_type(String apply_user_type) {
		this.apply_user_type = apply_user_type;
	}

	public String getHas_business_licence() {
		return has_business_licence;
	}

	public void setHas_business_licence(String has_business_licence) {
		this.has_business_licence = has_business_licence;
	}

	public String getRegister_type() {
		return register_type;
	}

	public void setRegister_type(String register_type) {
		this.register_type = register_type;
	}

	/**
	 * Returns the text as set; both agreement getters return null, not a refusal value, when the
	 * form never set them.
	 */
	public String getIs_agree_service_agreement() {
		return is_agree_service_agreement;
	}

	public void setIs_agree_service_agreement(String is_agree_service_agreement) {
		this.is_agree_service_agreement = is_agree_service_agreement;
	}

	public String getIs_agree_to_pay_service_agreement() {
		return is_agree_to_pay_service_agreement;
	}

	public void setIs_agree_to_pay_service_agreement(String is_agree_to_pay_service_agreement) {
		this.is_agree_to_pay_service_agreement = is_agree_to_pay_service_agreement;
	}

	public FormFile getBills_receivable_confirmations() {
		return bills_receivable_confirmations;
	}

	public void setBills_receivable_confirmations(FormFile bills_receivable_confirmations) {
		this.bills_receivable_confirmations = bills_receivable_confirmations;
	}

	public String getPayee_mobile_number() {
		return payee_mobile_number;
	}

	public void setPayee_mobile_number(String payee_mobile_number) {
		this.payee_mobile_number = payee_mobile_number;
	}

	public String getPayee_id_card_number() {
		return payee_id_card_number;
	}

	public void setPayee_id_card_number(String payee_id_card_number) {
		this.payee_id_card_number = payee_id_card_number;
	}

	public FormFile getCommissioned_prove() {
		return commissioned_prove;
	}

	public void setCommissioned_prove(FormFile commissioned_prove) {
		this.commissioned_prove = commissioned_prove;
	}

	/**
	 * size is held as text, with no unit or numeric parsing here.
	 */
	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * JavaBeans introspection derives the property name mobile_number from this getter, keeping
	 * the underscore.
	 */
	public String getMobile_number() {
		return mobile_number;
	}

	public void setMobile_number(String mobile_number) {
		this.mobile_number = mobile_number;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getId_card_number() {
		return id_card_number;
	}

	public void setId_card_number(String id_card_number) {
		this.id_card_number = id_card_number;
	}

	public String getLicence_issuing_authority() {
		return licence_issuing_authority;
	}

	public void setLicence_issuing_authority(String licence_issuing_authority) {
		this.licence_issuing_authority = licence_issuing_authority;
	}

	public String getShop_name() {
		return shop_name;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public String getProvince_code() {
		return province_code;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getCounty_code() {
		return county_code;
	}

	public void setCounty_code(String county_code) {
		this.county_code = county_code;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBusiness_licence_image() {
		return business_licence_image;
	}

	public void setBusiness_licence_image(String business_licence_image) {
		this.business_licence_image = business_licence_image;
	}

	public String getOperator_certificate_image() {
		return operator_certificate_image;
	}

	public void setOperator_certificate_image(String operator_certificate_image) {
		this.operator_certificate_image = operator_certificate_image;
	}

	public String getShop_sign_image() {
		return shop_sign_image;
	}

	public void setShop_sign_image(String shop_sign_image) {
		this.shop_sign_image = shop_sign_image;
	}

	public String getId_card_image() {
		return id_card_image;
	}

	public void setId_card_image(String id_card_image) {
		this.id_card_image = id_card_image;
	}

	public FormFile getBusiness_licence() {
		return business_licence;
	}

	public void setBusiness_licence(FormFile business_licence) {
		this.business_licence = business_licence;
	}

	public FormFile getOperator_certificate() {
		return operator_certificate;
	}

	public void setOperator_certificate(FormFile operator_certificate) {
		this.operator_certificate = operator_certificate;
	}

	public FormFile getShop_sign() {
		return shop_sign;
	}

	public void setShop_sign(FormFile shop_sign) {
		this.shop_sign = shop_sign;
	}

	public FormFile getId_card() {
		return id_card;
	}

	public void setId_card(FormFile id_card) {
		this.id_card = id_card;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBank_card_type() {
		return bank_card_type;
	}

	public void setBank_card_type(String bank_card_type) {
		this.bank_card_type = bank_card_type;
	}

	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	public String getAccount_number() {
		return account_number;
	}

	public void setAccount_number(String account_number) {
		this.account_number = account_number;
	}

	/**
	 * sms_code is only stored; no comparison against a sent code happens in this class.
	 */
	public String getSms_code() {
		return sms_code;
	}

	public void setSms_code(String sms_code) {
		this.sms_code = sms_code;
	}

	public String getEnchashment_password() {
		return enchashment_password;
	}

	/**
	 * Like every other setter, overwrites the field with whatever it receives, null included.
	 */
	public void setEnchashment_password(String enchashment_password) {
		this.enchashment_password = enchashment_password;
	}

}

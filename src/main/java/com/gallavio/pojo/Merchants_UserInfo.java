/*
 * Stores the identity and licensing details of one merchant account: owner type and name, ID card
 * and business licence numbers with their file links and validity dates, tax and organisation
 * codes, the accredit fields, a combined receipt string, a creation time and a state flag. It
 * holds data only, with a plain getter and setter per field. Nothing checks formats, date order or
 * required fields. Callers build it either all at once through the 23-argument constructor, or
 * empty and then through the setters.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

public class Merchants_UserInfo implements D3biBasePojo,Serializable {
    private Integer id;
    private String  mid;//----商户ID-用户手机号
    /**
     * The type code is a String, so comparisons need string equality such as "1".equals(type);
     * nothing restricts it to the listed codes, and null is accepted.
     */
    private String  type;//---商户类别0--个人--商户；1-个体 商户；2-企业 商户
    private String  name;//---法人名称/个人名称
    private String  card;//-----法人身份证/个人身份证
    private String  cardfielis;//----法人身份证附件/个人身份证附件--图片指向的URL地址
    private String  license;//---营业执照
    private String  licensefile;//---营业执照文件--图片指向的URL地址
    /**
     * Each begin and end date pair is stored independently: nothing ensures the end date falls
     * after the begin date, and a null on either side is accepted.
     */
    private java.util.Date  cardbegindate;//--身份证开始日期
    private java.util.Date  cardenddate;//---身份证过期日期
    private java.util.Date  licebegindate;//--营业执照开始日期
    private java.util.Date  liceendindate;//--营业执照结束日期
    private String  taxcard;//--税务登记证
    private String  organization;//--组织机构代码
    /**
     * Stored and returned as given, with no link enforced to the acreebegdate and acreeenddate
     * pair below.
     */
    private String  accredit;
    private String  accreditname;
    private String  accreditcard;
    private String  accreditimg;
    private java.util.Date  acreebegdate;//---授权书开始时间
    private java.util.Date  acreeenddate;//--授权书终止时间
    /**
     * One String carries several kinds of receipt data. This class neither splits nor validates
     * it, so its inner layout is whatever the code writing it and the code reading it agree on.
     */
    private String  receipt;//--uinfo-用户信息----companyname-公司信息---cardfielis-法人身份证附件----licensefile-营业执照文件路径
    private java.util.Date  sysdate;//--创建时间
    private String state;//---是否有效--1--有效--0失效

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCardfielis() {
        return cardfielis;
    }

    public void setCardfielis(String cardfielis) {
        this.cardfielis = cardfielis;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getLicensefile() {
        return licensefile;
    }

    public void setLicensefile(String licensefile) {
        this.licensefile = licensefile;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this
     * object's value too.
     */
    public Date getCardbegindate() {
        return cardbegindate;
    }

    public void setCardbegindate(Date cardbegindate) {
        this.cardbegindate = cardbegindate;
    }

    public Date getCardenddate() {
        return cardenddate;
    }

    public void setCardenddate(Date cardenddate) {
        this.cardenddate = cardenddate;
    }

    public Date getLicebegindate() {
        return licebegindate;
    }

    public void setLicebegindate(Date licebegindate) {
        this.licebegindate = licebegindate;
    }

    public Date getLiceendindate() {
        return liceendindate;
    }

    public void setLiceendindate(Date liceendindate) {
        this.liceendindate = liceendindate;
    }

    public String getTaxcard() {
        return taxcard;
    }

    public void setTaxcard(String taxcard) {
        this.taxcard = taxcard;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getAccredit() {
        return accredit;
    }

    public void setAccredit(String accredit) {
        this.accredit = accredit;
    }

    public String getAccreditname() {
        return accreditname;
    }

    public void setAccreditname(String accreditname) {
        this.accreditname = accreditname;
    }

    public String getAccreditcard() {
        return accreditcard;
    }

    public void setAccreditcard(String accreditcard) {
        this.accreditcard = accreditcard;
    }

    public String getAccreditimg() {
        return accreditimg;
    }

    public void setAccreditimg(String accreditimg) {
        this.accreditimg = accreditimg;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public Date getSysdate() {
        return sysdate;
    }

    public void setSysdate(Date sysdate) {
        this.sysdate = sysdate;
    }

    /**
     * The state flag is text and this class attaches no meaning to it; an unrecognised value or
     * null is stored without complaint.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Date getAcreebegdate() {
        return acreebegdate;
    }

    public void setAcreebegdate(Date acreebegdate) {
        this.acreebegdate = acreebegdate;
    }

    public Date getAcreeenddate() {
        return acreeenddate;
    }

    public void setAcreeenddate(Date acreeenddate) {
        this.acreeenddate = acreeenddate;
    }

    /**
     * Parameters follow the field declaration order exactly. With 23 positional arguments, mostly
     * Strings and Dates, neighbours of the same type such as card and cardfielis, or cardbegindate
     * and cardenddate, can be swapped without a compile error.
     */
    public Merchants_UserInfo(Integer id, String mid, String type, String name, String card, String cardfielis, String license, String licensefile, Date cardbegindate, Date cardenddate, Date licebegindate, Date liceendindate, String taxcard, String organization, String accredit, String accreditname, String accreditcard, String accreditimg, Date acreebegdate, Date acreeenddate, String receipt, Date sysdate, String state) {
        this.id = id;
        this.mid = mid;
        this.type = type;
        this.name = name;
        this.card = card;
        this.cardfielis = cardfielis;
        this.license = license;
        this.licensefile = licensefile;
        this.cardbegindate = cardbegindate;
        this.cardenddate = cardenddate;
        this.licebegindate = licebegindate;
        this.liceendindate = liceendindate;
        this.taxcard = taxcard;
        this.organization = organization;
        this.accredit = accredit;
        this.accreditname = accreditname;
        this.accreditcard = accreditcard;
        this.accreditimg = accreditimg;
        this.acreebegdate = acreebegdate;
        this.acreeenddate = acreeenddate;
        this.receipt = receipt;
        this.sysdate = sysdate;
        this.state = state;
    }

    /**
     * Declared explicitly because the 23-argument constructor removes Java's implicit no-argument
     * one; all fields start as null.
     */
    public Merchants_UserInfo() {

    }
}

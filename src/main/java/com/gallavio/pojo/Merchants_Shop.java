/*
 * Holds one shop record: a name, an address split into province, city and county plus a detail
 * line, a photo, a permit, a description, a phone, the owning mid, a review status, a type flag
 * and a timestamp. It is a passive bean with getters and setters only, so any rule about review or
 * deletion is kept by the code that reads and writes status and type.
 */
package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * 商家门店
 */
public class Merchants_Shop implements D3biBasePojo, Serializable {

  private Integer id;
  private String sname;// 门店名称
  private String address;// 详细地址
  private String province;// 省
  private String city;// 市
  private String county;// 区县
  private String photo;// 门店照片
  private String permit;// 许可证
  private String description;// 描述
  private String phone;// 联系电话
  private String mid;// 商家id
  /**
   * status and type are separate fields, so a shop can carry an approved status while type marks
   * it deleted; both are strings, and any other value is stored as it is.
   */
  private String status;// 0：审核中 1：退回 2：通过
  private String type;// 1：正常 0：删除
  /**
   * sysdate has no default and stays null until a caller sets it.
   */
  private Date sysdate;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getSname() {
    return sname;
  }

  public void setSname(String sname) {
    this.sname = sname;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public String getCounty() {
    return county;
  }

  public void setCounty(String county) {
    this.county = county;
  }

  public String getPhoto() {
    return photo;
  }

  public void setPhoto(String photo) {
    this.photo = photo;
  }

  public String getPermit() {
    return permit;
  }

  public void setPermit(String permit) {
    this.permit = permit;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getMid() {
    return mid;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Date getSysdate() {
    // Returns the stored Date object itself rather than a copy, so changing it alters this record.
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

}

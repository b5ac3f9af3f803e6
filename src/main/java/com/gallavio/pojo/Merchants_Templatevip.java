package com.gallavio.pojo;

import com.d3.bi.basecommon.pojo.D3biBasePojo;

import java.io.Serializable;
import java.util.Date;

/*
 * VIP卡模板
 */
public class Merchants_Templatevip implements D3biBasePojo, Serializable {

  private Integer id;
  private String state;
  private Date sysdate;
  private String name;// 模板名称
  /**
   * The path is stored as given. This class does not check that anything exists at it.
   */
  private String templatepath;// 模板路径

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public Date getSysdate() {
    return sysdate;
  }

  public void setSysdate(Date sysdate) {
    this.sysdate = sysdate;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTemplatepath() {
    return templatepath;
  }

  public void setTemplatepath(String templatepath) {
    this.templatepath = templatepath;
  }

}

-- gallavio tables (MariaDB). Load into an existing database: mysql gallavio < schema.sql
-- Ids read back as Long are BIGINT, all others INT; numbers, money, states and flags are
-- VARCHAR because the code reads them as String (and SUMs over VARCHAR come back as Double).

-- ---------------------------------------------------------------- 001: merchants, pioneers, hives

DROP TABLE IF EXISTS adminuserinfo;
CREATE TABLE adminuserinfo (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(255),
  usercode VARCHAR(255),
  type INT,
  status VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS checkbankrecord;
CREATE TABLE checkbankrecord (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  state VARCHAR(255),
  checkdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS commodity_management_good;
CREATE TABLE commodity_management_good (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  name VARCHAR(255),
  pice VARCHAR(255),
  number VARCHAR(255),
  note TEXT,
  brand VARCHAR(255),
  tid VARCHAR(255),
  picpath VARCHAR(255),
  picpath2 VARCHAR(255),
  picpath3 VARCHAR(255),
  picpath4 VARCHAR(255),
  receipt VARCHAR(255),
  parameter TEXT,
  parameter1 TEXT,
  scope VARCHAR(255),
  scopeimg VARCHAR(255),
  account VARCHAR(255),
  status VARCHAR(255),
  state VARCHAR(255),
  integral VARCHAR(255),
  syadate DATETIME,
  type VARCHAR(255),
  exchange VARCHAR(255),
  consumptiondiscount VARCHAR(255),
  advertising VARCHAR(255),
  advertisingimg VARCHAR(255),
  pubstate VARCHAR(255),
  good_pubdate DATETIME,
  profit VARCHAR(255),
  total_money VARCHAR(255),
  user_num VARCHAR(255),
  freight VARCHAR(255),
  flag VARCHAR(255),
  pay_maney VARCHAR(255),
  pay_integer VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS fc_hive;
CREATE TABLE fc_hive (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  mid VARCHAR(255),
  tgmid VARCHAR(255),
  tguid VARCHAR(255),
  type VARCHAR(255),
  sysdate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- hive share rates (one row; cross-joined by TjixCgibiManagerImpl.getMerchantsHiveRealTime)
DROP TABLE IF EXISTS fc_hivediscount;
CREATE TABLE fc_hivediscount (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  level1 VARCHAR(255),
  level2 VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS fc_hivefenrun;
CREATE TABLE fc_hivefenrun (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  uid VARCHAR(255),
  tgmid VARCHAR(255),
  tguid VARCHAR(255),
  integral VARCHAR(255),
  type VARCHAR(255),
  getdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS goods_type;
CREATE TABLE goods_type (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS invenst_sigen;
CREATE TABLE invenst_sigen (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  sigen VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_apply;
CREATE TABLE merchants_apply (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  username VARCHAR(255),
  mobile VARCHAR(255),
  type VARCHAR(255),
  note TEXT,
  name VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_bankcard;
CREATE TABLE merchants_bankcard (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  bank VARCHAR(255),
  card VARCHAR(255),
  bankno VARCHAR(255),
  address VARCHAR(255),
  sysdate DATETIME,
  state VARCHAR(255),
  pay_password VARCHAR(255),
  counydate DATETIME,
  countnum VARCHAR(255),
  realname VARCHAR(255),
  identity VARCHAR(255),
  receipt VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_incomedetailmoney;
CREATE TABLE merchants_incomedetailmoney (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  `order` VARCHAR(255),
  posnumber VARCHAR(255),
  currentmoney VARCHAR(255),
  totalmoney VARCHAR(255),
  sysdate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_integral;
CREATE TABLE merchants_integral (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  integral VARCHAR(255),
  sysdate DATETIME,
  add_date DATETIME,
  add_integral VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_integral_withdraw_record;
CREATE TABLE merchants_integral_withdraw_record (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  afterintegral VARCHAR(255),
  beforeintegral VARCHAR(255),
  integral VARCHAR(255),
  discountintegral VARCHAR(255),
  bankno VARCHAR(255),
  realname VARCHAR(255),
  card VARCHAR(255),
  mid VARCHAR(255),
  state VARCHAR(255),
  type VARCHAR(255),
  identity VARCHAR(255),
  drawdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_invenst;
CREATE TABLE merchants_invenst (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  tmid VARCHAR(255),
  integral VARCHAR(255),
  cname VARCHAR(255),
  price VARCHAR(255),
  name VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  phone VARCHAR(255),
  address VARCHAR(255),
  ordernumber VARCHAR(255),
  state VARCHAR(255),
  getdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_order;
CREATE TABLE merchants_order (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  number VARCHAR(255),
  bookingdate DATETIME,
  state VARCHAR(255),
  type VARCHAR(255),
  logistics VARCHAR(255),
  checkdate DATETIME,
  expresname VARCHAR(255),
  expressno VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_order_union;
CREATE TABLE merchants_order_union (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  ordername VARCHAR(255),
  type VARCHAR(255),
  good VARCHAR(255),
  pub_user VARCHAR(255),
  recive_user VARCHAR(255),
  profit VARCHAR(255),
  ordernum VARCHAR(255),
  pubdate DATETIME,
  downdate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_action;
CREATE TABLE merchants_pioneer_action (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  proportion INT
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_business;
CREATE TABLE merchants_pioneer_business (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  pid VARCHAR(255),
  ppid VARCHAR(255),
  price VARCHAR(255),
  mobile VARCHAR(255),
  ordernumber VARCHAR(255),
  apply_type VARCHAR(255),
  apply_date DATETIME,
  bonus_flag VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_notice;
CREATE TABLE merchants_pioneer_notice (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  title VARCHAR(255),
  date DATETIME,
  summary TEXT,
  thumbnai VARCHAR(255),
  count VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_position;
CREATE TABLE merchants_pioneer_position (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  position_type VARCHAR(255),
  position_discount VARCHAR(255),
  state VARCHAR(255),
  receipt_name VARCHAR(255),
  receipt_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_record;
CREATE TABLE merchants_pioneer_record (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  tid VARCHAR(255),
  level VARCHAR(255),
  scale VARCHAR(255),
  before_total VARCHAR(255),
  after_total VARCHAR(255),
  trade_total VARCHAR(255),
  trade_type VARCHAR(255),
  trade_date DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_sigen;
CREATE TABLE merchants_pioneer_sigen (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  pid VARCHAR(255),
  sigen VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_total;
CREATE TABLE merchants_pioneer_total (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  price VARCHAR(255),
  total VARCHAR(255),
  total_bonus VARCHAR(255),
  balance VARCHAR(255),
  count VARCHAR(255),
  apply_type VARCHAR(255),
  date DATETIME,
  frozen VARCHAR(255),
  balance_recommend VARCHAR(255),
  total_recommend VARCHAR(255),
  balance_position VARCHAR(255),
  total_position VARCHAR(255),
  balance_manager VARCHAR(255),
  total_manager_first VARCHAR(255),
  total_manager_second VARCHAR(255),
  total_manager_three VARCHAR(255),
  bonus_flag VARCHAR(255),
  sum_bonus VARCHAR(255),
  state VARCHAR(255),
  total_recommend_first VARCHAR(255),
  total_recommend_second VARCHAR(255),
  total_recommend_three VARCHAR(255),
  count_first VARCHAR(255),
  count_second VARCHAR(255),
  count_three VARCHAR(255),
  activity VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- pioneer types: apply_type 1..7 = apply_money 1000..100000 (SyAuthorityManagerAction.savePioneerOrder),
-- level1..3 = recommendation rate of the 1st..3rd level above (SyAuthorityManagerImpl.setPidDatad)
DROP TABLE IF EXISTS merchants_pioneer_type;
CREATE TABLE merchants_pioneer_type (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  apply_type VARCHAR(255),
  apply_money VARCHAR(255),
  level1 VARCHAR(255),
  level2 VARCHAR(255),
  level3 VARCHAR(255),
  type VARCHAR(255),
  discode1 VARCHAR(255),
  discode2 VARCHAR(255),
  discode3 VARCHAR(255),
  discode4 VARCHAR(255),
  discode5 VARCHAR(255),
  discode6 VARCHAR(255),
  discode7 VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_pioneer_withdraw;
CREATE TABLE merchants_pioneer_withdraw (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  before_money VARCHAR(255),
  after_money VARCHAR(255),
  withdraw_money VARCHAR(255),
  deduction_money VARCHAR(255),
  withdraw_bankcard VARCHAR(255),
  withdraw_date DATETIME,
  realname VARCHAR(255),
  bankno VARCHAR(255),
  identity VARCHAR(255),
  status VARCHAR(255),
  state VARCHAR(255),
  receipt_date DATETIME,
  receipt_note VARCHAR(255),
  withdraw_type VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_poss;
CREATE TABLE merchants_poss (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  nurebatediscount VARCHAR(255),
  posnumber VARCHAR(255),
  posdiscount VARCHAR(255),
  originaldiscount VARCHAR(255),
  pointsdeduction VARCHAR(255),
  urebatediscount VARCHAR(255),
  mrebatediscount VARCHAR(255),
  ptprofits VARCHAR(255),
  sysdate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_settlement;
CREATE TABLE merchants_settlement (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  money VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_shop;
CREATE TABLE merchants_shop (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  sname VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  photo VARCHAR(255),
  permit VARCHAR(255),
  description TEXT,
  phone VARCHAR(255),
  status VARCHAR(255),
  type VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_takemoney;
CREATE TABLE merchants_takemoney (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  state VARCHAR(255),
  money VARCHAR(255),
  fetchmoney VARCHAR(255),
  balance VARCHAR(255),
  card VARCHAR(255),
  status VARCHAR(255),
  discountmoney VARCHAR(255),
  name VARCHAR(255),
  identity VARCHAR(255),
  baddress VARCHAR(255),
  type VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_templatevip;
CREATE TABLE merchants_templatevip (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  templatepath VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_user;
CREATE TABLE merchants_user (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mobile VARCHAR(255),
  login_password VARCHAR(255),
  username VARCHAR(255),
  storename VARCHAR(255),
  storephone VARCHAR(255),
  logo VARCHAR(255),
  enterpriseimg VARCHAR(255),
  enterpriseimg2 VARCHAR(255),
  enterpriseimg3 VARCHAR(255),
  enterpriseimg4 VARCHAR(255),
  tid VARCHAR(255),
  scope VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  coordinates VARCHAR(255),
  flag VARCHAR(255),
  channel VARCHAR(255),
  mid VARCHAR(255),
  tmid VARCHAR(255),
  note TEXT,
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_userinfo;
CREATE TABLE merchants_userinfo (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  type VARCHAR(255),
  name VARCHAR(255),
  card VARCHAR(255),
  cardfielis VARCHAR(255),
  license VARCHAR(255),
  licensefile VARCHAR(255),
  cardbegindate DATETIME,
  cardenddate DATETIME,
  licebegindate DATETIME,
  liceendindate DATETIME,
  taxcard VARCHAR(255),
  organization VARCHAR(255),
  accredit VARCHAR(255),
  accreditname VARCHAR(255),
  accreditcard VARCHAR(255),
  accreditimg VARCHAR(255),
  acreebegdate DATETIME,
  acreeenddate DATETIME,
  receipt VARCHAR(255),
  sysdate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_vip;
CREATE TABLE merchants_vip (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  vipname VARCHAR(255),
  mobile VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_vipcard;
CREATE TABLE merchants_vipcard (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  note TEXT,
  state VARCHAR(255),
  sysdate DATETIME,
  mid VARCHAR(255),
  vipphoto VARCHAR(255),
  flag VARCHAR(255),
  receipt VARCHAR(255),
  discount1 VARCHAR(255),
  upgrade1 VARCHAR(255),
  discount2 VARCHAR(255),
  upgrade2 VARCHAR(255),
  discount3 VARCHAR(255),
  upgrade3 VARCHAR(255),
  discount4 VARCHAR(255),
  upgrade4 VARCHAR(255),
  discount5 VARCHAR(255),
  upgrade5 VARCHAR(255),
  element1 VARCHAR(255),
  element2 VARCHAR(255),
  element3 VARCHAR(255),
  element4 VARCHAR(255),
  rulename1 VARCHAR(255),
  rulename2 VARCHAR(255),
  rulename3 VARCHAR(255),
  rulename4 VARCHAR(255),
  rulename5 VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS merchants_vipcardordr;
CREATE TABLE merchants_vipcardordr (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- spelled with a capital V in DiCManagerImpl's SQL; table names are case-sensitive on Linux
DROP TABLE IF EXISTS merchants_Vipconsumption;
CREATE TABLE merchants_Vipconsumption (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  vid VARCHAR(255),
  takemoney VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS ordr_datarecord;
CREATE TABLE ordr_datarecord (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  uid VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS pay_paymentstate;
CREATE TABLE pay_paymentstate (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  mid VARCHAR(255),
  fcid VARCHAR(255),
  posnumner VARCHAR(255),
  bankcard VARCHAR(255),
  originalmoney VARCHAR(255),
  discountmoney VARCHAR(255),
  deductionintegral VARCHAR(255),
  uobtainintegral VARCHAR(255),
  mobtainintegral VARCHAR(255),
  fcobtainintegral VARCHAR(255),
  ptobtainintegral VARCHAR(255),
  tjobtainintegral VARCHAR(255),
  begpaydate DATETIME,
  endpaydate DATETIME,
  ordernumber VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS tg_sigen;
CREATE TABLE tg_sigen (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  mid VARCHAR(255),
  sigen VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS user_address;
CREATE TABLE user_address (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS user_basicinfo;
CREATE TABLE user_basicinfo (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  portrait VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS user_exchange;
CREATE TABLE user_exchange (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  aid VARCHAR(255),
  gid VARCHAR(255),
  mid VARCHAR(255),
  phone VARCHAR(255),
  number VARCHAR(255),
  payintegral VARCHAR(255),
  paymoney VARCHAR(255),
  totalfreight VARCHAR(255),
  sigen VARCHAR(255),
  type VARCHAR(255),
  status VARCHAR(255),
  state VARCHAR(255),
  getdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS user_info;
CREATE TABLE user_info (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  mid VARCHAR(255),
  nick VARCHAR(255),
  phone VARCHAR(255),
  regdate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS user_integraltotal;
CREATE TABLE user_integraltotal (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  integral VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ---------------------------------------------------------------- 002: agency (sw_*) and crowd funding (cf_*)

DROP TABLE IF EXISTS cf_agency_apply;
CREATE TABLE cf_agency_apply (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  agency_grade VARCHAR(255),
  company_name VARCHAR(255),
  business_license VARCHAR(255),
  phone VARCHAR(255),
  email VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  self_code VARCHAR(255),
  super_code VARCHAR(255),
  receipt_flag VARCHAR(255),
  state VARCHAR(255),
  apply_money VARCHAR(255),
  apply_date DATETIME,
  verify_date DATETIME,
  receipt VARCHAR(255),
  receipt_uid VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS cf_fundation_apply;
CREATE TABLE cf_fundation_apply (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  identity VARCHAR(255),
  realname VARCHAR(255),
  phone VARCHAR(255),
  email VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  self_code VARCHAR(255),
  super_code VARCHAR(255),
  receipt_flag VARCHAR(255),
  state VARCHAR(255),
  fundation_grade VARCHAR(255),
  apply_date DATETIME,
  verify_date DATETIME,
  receipt VARCHAR(255),
  receipt_uid VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS cf_tg_detail;
CREATE TABLE cf_tg_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  tuid VARCHAR(255),
  money VARCHAR(255),
  state VARCHAR(255),
  type VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS cf_user_info;
CREATE TABLE cf_user_info (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  phone VARCHAR(255),
  password VARCHAR(255),
  type VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  realname VARCHAR(255),
  state VARCHAR(255),
  regdate DATETIME,
  login_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS cf_user_integral;
CREATE TABLE cf_user_integral (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  add_integral VARCHAR(255),
  total_integral VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME,
  add_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS cf_user_money;
CREATE TABLE cf_user_money (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  add_money VARCHAR(255),
  total_money VARCHAR(255),
  state VARCHAR(255),
  add_date DATETIME,
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS cf_user_sigen;
CREATE TABLE cf_user_sigen (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  tuid VARCHAR(255),
  sigen VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- unit prices of the four sw_goods per agency grade
DROP TABLE IF EXISTS goods_price_grade;
CREATE TABLE goods_price_grade (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  agency_grade VARCHAR(255),
  price1 VARCHAR(255),
  price2 VARCHAR(255),
  price3 VARCHAR(255),
  price4 VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_agency_apply;
CREATE TABLE sw_agency_apply (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  tuid VARCHAR(255),
  agency_grade VARCHAR(255),
  identity VARCHAR(255),
  money VARCHAR(255),
  phone VARCHAR(255),
  email VARCHAR(255),
  province VARCHAR(255),
  city VARCHAR(255),
  county VARCHAR(255),
  address VARCHAR(255),
  self_code VARCHAR(255),
  super_code VARCHAR(255),
  receipt_flag VARCHAR(255),
  state VARCHAR(255),
  apply_date DATETIME,
  verify_date DATETIME,
  receipt VARCHAR(255),
  receipt_uid VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- minimum investment (yuan) per agency grade; money is read as Double
DROP TABLE IF EXISTS sw_applay_limit;
CREATE TABLE sw_applay_limit (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  agency_grade VARCHAR(255),
  money DOUBLE,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- the four goods an agent orders (SW_Order gid1..gid4 = 1..4)
DROP TABLE IF EXISTS sw_goods;
CREATE TABLE sw_goods (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_order;
CREATE TABLE sw_order (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  orderno VARCHAR(255),
  gid1 VARCHAR(255),
  gid2 VARCHAR(255),
  gid3 VARCHAR(255),
  gid4 VARCHAR(255),
  num1 VARCHAR(255),
  num2 VARCHAR(255),
  num3 VARCHAR(255),
  num4 VARCHAR(255),
  totalprice VARCHAR(255),
  status VARCHAR(255),
  paydate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- sales target per agency grade
DROP TABLE IF EXISTS sw_sales_target;
CREATE TABLE sw_sales_target (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  agency_grade VARCHAR(255),
  number VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_tg_detail;
CREATE TABLE sw_tg_detail (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  tuid VARCHAR(255),
  money VARCHAR(255),
  state VARCHAR(255),
  type VARCHAR(255),
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_user_balance;
CREATE TABLE sw_user_balance (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  balance VARCHAR(255),
  totalprice VARCHAR(255),
  updatedate DATETIME,
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_user_integral;
CREATE TABLE sw_user_integral (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  add_integral VARCHAR(255),
  total_integral VARCHAR(255),
  state VARCHAR(255),
  sysdate DATETIME,
  add_date DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_user_money;
CREATE TABLE sw_user_money (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  add_money VARCHAR(255),
  total_money VARCHAR(255),
  state VARCHAR(255),
  add_date DATETIME,
  sysdate DATETIME
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS sw_user_sigen;
CREATE TABLE sw_user_sigen (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  uid VARCHAR(255),
  tuid VARCHAR(255),
  sigen VARCHAR(255),
  state VARCHAR(255)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- ---------------------------------------------------------------- reference data (read by jobs, written by nothing)

-- 商户性质 / 商品类别 (DiCManagerImpl.typeList, AdminDataManagerImpl.getAllOrder)
INSERT INTO goods_type (id, name, state) VALUES
  (1, '餐饮美食', '0'),
  (2, '休闲娱乐', '0'),
  (3, '丽人美发', '0'),
  (4, '生活服务', '0'),
  (5, '购物零售', '0');

-- 蜂窝分润比例: 一级 0.6, 二级 0.4 (as in DiCManagerAction.deductions)
INSERT INTO fc_hivediscount (id, level1, level2) VALUES (1, '0.6', '0.4');

-- 先锋类型
INSERT INTO merchants_pioneer_type (id, apply_type, apply_money, level1, level2, level3) VALUES
  (1, '1', '1000', '0.1', '0.05', '0.02'),
  (2, '2', '2000', '0.1', '0.05', '0.02'),
  (3, '3', '5000', '0.1', '0.05', '0.02'),
  (4, '4', '10000', '0.1', '0.05', '0.02'),
  (5, '5', '20000', '0.1', '0.05', '0.02'),
  (6, '6', '50000', '0.1', '0.05', '0.02'),
  (7, '7', '100000', '0.1', '0.05', '0.02');

-- 代理级别 (agency_grade): 1 省级, 2 市级, 3 县级, 4 无区域代码
INSERT INTO sw_applay_limit (id, agency_grade, money, state) VALUES
  (1, '1', 1000000, '0'),
  (2, '2', 500000, '0'),
  (3, '3', 200000, '0'),
  (4, '4', 50000, '0');

INSERT INTO sw_sales_target (id, agency_grade, number, state) VALUES
  (1, '1', '10000', '0'),
  (2, '2', '5000', '0'),
  (3, '3', '2000', '0'),
  (4, '4', '500', '0');

INSERT INTO sw_goods (id, name, state) VALUES
  (1, '商品一', '0'),
  (2, '商品二', '0'),
  (3, '商品三', '0'),
  (4, '商品四', '0');

INSERT INTO goods_price_grade (id, agency_grade, price1, price2, price3, price4, state) VALUES
  (1, '1', '60', '80', '100', '120', '0'),
  (2, '2', '70', '90', '110', '130', '0'),
  (3, '3', '80', '100', '120', '140', '0'),
  (4, '4', '90', '110', '130', '150', '0');

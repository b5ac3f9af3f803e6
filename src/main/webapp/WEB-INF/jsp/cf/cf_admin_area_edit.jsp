<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理账户编辑</title></head>
<body>
<h1>代理账户编辑</h1>
<p>账户：${person_date.uid} ${person_date.company_name} ${person_date.phone}</p>
<form action="dic.do?method=cfAdminCompanyMessageUpdate" method="post">
	<input type="hidden" name="id" value="${person_date.id}">
	级别 <input name="agency_grade" value="${list.agency_grade}"><br>
	公司名称 <input name="company_name" value="${list.company_name}"><br>
	营业执照 <input name="business_license" value="${list.business_license}"><br>
	联系电话 <input name="phone" value="${list.touch_phone}"><br>
	邮箱 <input name="email" value="${list.email}"><br>
	省 <input name="province" value="${list.province2}"><br>
	市 <input name="city" value="${list.city2}"><br>
	县 <input name="county" value="${list.county2}"><br>
	地址 <input name="address" value="${list.address2}"><br>
	省编码 <input name="province_code" value=""><br>
	市编码 <input name="city_code" value=""><br>
	县编码 <input name="county_code" value=""><br>
	申请金额（万元） <input name="apply_money" value="${list.apply_money / 10000}"><br>
	<button type="submit">保存</button>
</form>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>

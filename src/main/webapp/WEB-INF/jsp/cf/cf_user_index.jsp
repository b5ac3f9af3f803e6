<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户中心</title></head>
<body>
<h1>用户中心</h1>
<p>申请状态 temp_flag：${temp_flag}
	（1/5 待审核，2/6 已通过，4 未申请金盟，8 未申请金盟商）</p>
<p>推广：合计 ${date_list.total_money}，个人 ${date_list.total1}，代理 ${date_list.total2}</p>
<c:if test="${not empty sessionScope.user_info}">
<h2>我的信息</h2>
<table border="1">
	<c:forEach items="${sessionScope.user_info}" var="e"><tr><th>${e.key}</th><td>${e.value}</td></tr></c:forEach>
</table>
</c:if>
<p><a href="dic.do?method=cfUserMonth">论文收益</a> | <a href="dic.do?method=cfUserAccount">收入查询</a> |
	<a href="dic.do?method=cfUserProjects">我的级别</a> | <a href="dic.do?method=cfPersonalInfo">个人资料</a> |
	<a href="dic.do?method=cfCompanyInfo">企业资料</a> | <a href="index.shtml">首页</a></p>
<c:if test="${temp_flag == 4}">
<h2>申请加入金盟</h2>
<form action="dic.do?method=userFundationApply" method="post">
	姓名 <input name="realname" value=""><br>
	身份证 <input name="identity" value=""><br>
	联系电话 <input name="phone" value=""><br>
	邮箱 <input name="email" value=""><br>
	省 <input name="province" value=""><br>
	市 <input name="city" value=""><br>
	县 <input name="county" value=""><br>
	地址 <input name="address" value=""><br>
	县编码 <input name="county_code" value=""><br>
	推荐码 <input name="sigen" value=""><br>
	<button type="submit">申请</button>
</form>
</c:if>
<c:if test="${temp_flag == 8}">
<h2>申请成为金盟商</h2>
<form action="dic.do?method=userAgencyApply" method="post">
	级别 <select name="agency_grade"><option value="1">一级</option><option value="2">二级</option><option value="3">三级</option><option value="4">四级</option></select><br>
	公司名称 <input name="company_name" value=""><br>
	营业执照 <input name="business_license" value=""><br>
	联系电话 <input name="phone" value=""><br>
	邮箱 <input name="email" value=""><br>
	省 <input name="province" value=""><br>
	市 <input name="city" value=""><br>
	县 <input name="county" value=""><br>
	地址 <input name="address" value=""><br>
	省编码 <input name="province_code" value=""><br>
	市编码 <input name="city_code" value=""><br>
	县编码 <input name="county_code" value=""><br>
	推荐码 <input name="sigen" value=""><br>
	申请金额（万元） <input name="apply_money" value=""><br>
	<button type="submit">申请</button>
</form>
</c:if>
</body>
</html>

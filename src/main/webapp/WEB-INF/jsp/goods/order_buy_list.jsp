<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>采购订单</title></head>
<body>
<h1>采购订单</h1>
<%@ include file="nav.jspf"%>
<form action="tjix.do?method=getOrdrdatarecordTime" method="post">
	<input type="hidden" name="type" value="1">
	从 <input name="date1" value="${sessionScope.date1}"> 到 <input name="enddate1" value="${sessionScope.enddate1}"> (yyyy-MM-dd)
	<button type="submit">搜索</button>
</form>
<form action="tjix.do" method="get">
	<input type="hidden" name="method" value="getOrdrdatarecordOne">
	订单id <input name="id"> <button type="submit">查看订单 / 发货</button>
</form>
<c:set var="listMethod" value="getorderBuyList"/>
<%@ include file="rows.jspf"%>
</body>
</html>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>未通过审核的商品</title></head>
<body>
<h1>未通过审核的商品</h1>
<%@ include file="nav.jspf"%>
<form action="tjix.do" method="get">
	<input type="hidden" name="method" value="productName_Notthroughlist_request">
	商品名称 <input name="wname" value="<c:out value="${sessionScope.wname}"/>">
	<button type="submit">搜索</button>
</form>
<c:set var="listMethod" value="${empty sessionScope.wname ? 'product_Notthroughlist_request' : 'productName_Notthroughlist_request'}"/>
<%@ include file="goods_rows.jspf"%>
<%@ include file="ajax.jspf"%>
</body>
</html>

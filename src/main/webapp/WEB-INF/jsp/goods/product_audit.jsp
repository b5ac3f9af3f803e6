<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>待审核的商品</title></head>
<body>
<h1>待审核的商品</h1>
<%@ include file="nav.jspf"%>
<form action="tjix.do" method="get">
	<input type="hidden" name="method" value="productName_Pendingauditlist_request">
	商品名称 <input name="pname" value="<c:out value="${sessionScope.pname}"/>">
	<button type="submit">搜索</button>
</form>
<c:set var="listMethod" value="${empty sessionScope.pname ? 'product_Pendingauditlist_request' : 'productName_Pendingauditlist_request'}"/>
<%@ include file="goods_rows.jspf"%>
<%@ include file="ajax.jspf"%>
</body>
</html>

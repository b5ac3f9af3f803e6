<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>出售中的商品</title></head>
<body>
<h1>出售中的商品</h1>
<%@ include file="nav.jspf"%>
<form action="tjix.do" method="get">
	<input type="hidden" name="method" value="productName_downlist_request">
	商品名称 <input name="name1" value="<c:out value="${sessionScope.name1}"/>">
	<button type="submit">搜索</button>
</form>
<c:set var="listMethod" value="${empty sessionScope.name1 ? 'product_uplist_request' : 'productName_downlist_request'}"/>
<%@ include file="goods_rows.jspf"%>
<%@ include file="ajax.jspf"%>
</body>
</html>

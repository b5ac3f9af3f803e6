<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>添加商品</title></head>
<body>
<h1>添加商品</h1>
<%@ include file="nav.jspf"%>
<form class="ajax" action="tjix.do?method=commodity_add_request" method="post">
<%@ include file="goods_fields.jspf"%>
	<button type="submit">添加</button>
</form>
<%@ include file="upload.jspf"%>
<%@ include file="ajax.jspf"%>
</body>
</html>

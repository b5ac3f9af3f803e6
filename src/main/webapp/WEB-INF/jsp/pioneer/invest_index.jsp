<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>理财指南</title></head>
<body>
<h1>理财指南</h1>
<c:choose>
	<c:when test="${sessionScope.temp_flag == 1}"><p>您已是理财经理。</p></c:when>
	<c:otherwise><p>您还不是理财经理。</p></c:otherwise>
</c:choose>
<p><a href="syauth.do?method=toBuyInvenst">购买理财经理</a></p>
<p><a href="syauth.do?method=invenstSpread">理财推广</a></p>
<p><a href="syauth.do?method=getMerchantsInvenstList">我推广的理财经理</a></p>
</body>
</html>

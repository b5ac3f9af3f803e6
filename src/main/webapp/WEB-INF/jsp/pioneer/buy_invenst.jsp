<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>购买理财经理</title></head>
<body>
<h1>购买理财经理（星云支付创业礼包 5608元）</h1>
<p>推荐人：${tmid}</p>
<form action="syauth.do?method=saveMerchantsOrder" method="post">
	收货人 <input name="name"><br>
	省 <input name="province"><br>
	市 <input name="city"><br>
	区县 <input name="county"><br>
	详细地址 <input name="address"><br>
	电话 <input name="phone"><br>
	<button type="submit">提交订单</button>
</form>
</body>
</html>

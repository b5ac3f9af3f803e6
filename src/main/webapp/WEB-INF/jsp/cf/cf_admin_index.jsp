<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>管理中心</title></head>
<body>
<h1>管理中心</h1>
<p>管理员 ${admin_user.phone} ${admin_user.realname}</p>
<p><a href="cf_admin_base.shtml">个人账户</a> | <a href="cf_admin_area.shtml">代理账户</a> |
	<a href="cf_admin_join_fundation.shtml">金盟申请</a> | <a href="cf_admin_join_agency.shtml">金盟商申请</a> |
	<a href="dic.do?method=cfAdminUpgrade">升级申请</a> | <a href="dic.do?method=cfAdminDaily">每日利润</a> |
	<a href="index.shtml">首页</a></p>
</body>
</html>

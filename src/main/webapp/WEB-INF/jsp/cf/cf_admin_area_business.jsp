<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代理账户论文交易总数</title></head>
<body>
<h1>代理账户论文交易总数</h1>
<p>账户：${person_date.uid} ${person_date.company_name} ${person_date.phone}</p>
<p>合计 ${date_list.total_money}，个人 ${date_list.total1}，代理 ${date_list.total2}</p>
<p><a href="cf_admin_index.shtml">管理中心</a> | <a href="index.shtml">首页</a></p>
</body>
</html>

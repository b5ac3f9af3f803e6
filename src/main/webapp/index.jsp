<%@ page pageEncoding="UTF-8"%><% response.sendRedirect(request.getContextPath() + "/dic.do?method=goIndex"); %>

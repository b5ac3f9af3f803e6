<%@ page contentType="image/png" pageEncoding="UTF-8" import="java.awt.*,java.awt.image.BufferedImage,java.util.Random,javax.imageio.ImageIO,com.gallavio.util.SessionUtil"%><%
// The login captcha: draws four random digits and keeps them in the session for longin.
	Random random = new Random();
	String code = String.valueOf(1000 + random.nextInt(9000));
	SessionUtil.setLoginCode(request, code);
	BufferedImage image = new BufferedImage(60, 22, BufferedImage.TYPE_INT_RGB);
	Graphics g = image.getGraphics();
	g.setColor(Color.WHITE);
	g.fillRect(0, 0, 60, 22);
	g.setColor(Color.BLACK);
	g.setFont(new Font("SansSerif", Font.BOLD, 16));
	g.drawString(code, 10, 17);
	g.dispose();
	response.setHeader("Cache-Control", "no-cache");
	ImageIO.write(image, "png", response.getOutputStream());
	out.clear();
	out = pageContext.pushBody();
%>

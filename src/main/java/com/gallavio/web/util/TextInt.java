/*
 * Builds a Swing window that takes a total spend and a discount ratio, derives a profit figure
 * from them, and shows five shares of that profit. main constructs the frame and then calls
 * createFrame, which places seven label and text-field pairs and two buttons at fixed pixel
 * positions. CountAction reads the first two fields and writes results into the other five, while
 * StopSendListener blanks all seven. Both listeners are inner classes, so they work on the frame's
 * own fields.
 */
package com.gallavio.web.util;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TextInt extends JFrame implements WindowListener{
	
	  JLabel idLabel = new JLabel("消费总金额：");  
	  JTextField idText1 = new JTextField();  
	  
	  JLabel idLabe2 = new JLabel("商户折扣");  
	  JTextField idText2 = new JTextField(); 
	  
	  JLabel idLabe3 = new JLabel("用户积分抵扣：");  
	  JTextField idText3 = new JTextField();
	  
	  JLabel idLabe4 = new JLabel("反用户积分：");  
	  JTextField idText4 = new JTextField();
	  
	  JLabel idLabe5 = new JLabel("反商户积分：");  
	  JTextField idText5 = new JTextField();
	  
	  JLabel idLabe6 = new JLabel("蜂窝反积分：");  
	  JTextField idText6 = new JTextField();
	  
	  JLabel idLabe7 = new JLabel("平台利润：");  
	  JTextField idText7 = new JTextField();
	  
	  /**
	   * Fixed positions are x, y, width and height, and take effect only because createFrame
	   * switches to a null layout.
	   */
	  JButton count = getJButton("计算", 55, 350, 70, 50);
	  JButton cancle = getJButton("清空", 160, 350, 70, 50);
	  
	  /**
	   * Registers the frame as its own window listener.
	   */
	  public TextInt(){
		  addWindowListener(this);
	  }
	  
	  public void createFrame() { 
		  
		  this.setTitle("利润计算");
		  setVisible(true);
		  pack();
		  setLocation(200, 200);
		  
		  idLabel.setBounds(20,10,130, 30);  
		  idLabel.setVisible(true);  
		  idText1.setBounds(150,10,130, 30);  
		  idText1.setVisible(true);  
		  
		  idLabe2.setBounds(20,50,130, 30);
		  idLabe2.setVisible(true);
		  idText2.setBounds(150,50,130, 30);
		  idText2.setVisible(true);
		  
		  idLabe3.setBounds(20,90,130, 30);
		  idLabe3.setVisible(true);
		  idText3.setBounds(150,90,130, 30);
		  idText3.setVisible(true);
		  
		  idLabe4.setBounds(20,130,130, 30);
		  idLabe4.setVisible(true);
		  idText4.setBounds(150,130,130, 30);
		  idText4.setVisible(true);
		  
		  idLabe5.setBounds(20,170,130, 30);
		  idLabe5.setVisible(true);
		  idText5.setBounds(150,170,130, 30);
		  idText5.setVisible(true);
		  
		  idLabe6.setBounds(20,210,130, 30);
		  idLabe6.setVisible(true);
		  idText6.setBounds(150,210,130, 30);
		  idText6.setVisible(true);
		  
		  idLabe7.setBounds(20,250,130, 30);
		  idLabe7.setVisible(true);
		  idText7.setBounds(150,250,130, 30);
		  idText7.setVisible(true);
		  
		  getContentPane().add(idLabel);  
		  getContentPane().add(idLabe2);  
		  getContentPane().add(idLabe3);
		  getContentPane().add(idLabe4);
		  getContentPane().add(idLabe5);
		  getContentPane().add(idLabe6);
		  getContentPane().add(idLabe7);
		  
		  getContentPane().add(idText1);  
		  getContentPane().add(idText2); 
		  getContentPane().add(idText3);
		  getContentPane().add(idText4);
		  getContentPane().add(idText5);
		  getContentPane().add(idText6);
		  getContentPane().add(idText7);
		  
		  getContentPane().add(count);
		  getContentPane().add(cancle);
		  
		  count.addActionListener(new CountAction());
		  cancle.addActionListener(new StopSendListener());
		  
		  // With no layout manager, the component positions come from the setBounds calls above.
		  getContentPane().setLayout(null);
		  getContentPane().setBackground(Color.WHITE);
		  // Runs after pack, so the window is always 450 by 450 regardless of the packed size.
		  setSize(450, 450);  
		  setResizable(false);  
		  setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		  // Fields three to seven only display computed results.
		  idText3.setEditable(false);
		  idText4.setEditable(false);
		  idText5.setEditable(false);
		  idText6.setEditable(false);
		  idText7.setEditable(false);
	  } 
	  
	  
	  public static void main(String[] age){
		  TextInt t = new TextInt();
		  t.createFrame();
	  }
	  
	  @Override  
	  public void windowActivated(WindowEvent e) {  }  
	  @Override  
	  public void windowClosed(WindowEvent e) { }  
	  @Override  
	  public void windowClosing(WindowEvent e) {   }  
	  @Override  
	  public void windowDeactivated(WindowEvent e) { }  
	  @Override  
	  public void windowDeiconified(WindowEvent e) {  }  
	  @Override  
	  public void windowIconified(WindowEvent e) {  }  
	  @Override  
	  public void windowOpened(WindowEvent e) {  } 
	  
	  class CountAction implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e) {
			// Only the first field is checked for emptiness. The second field is still parsed, so
			// a blank or non-numeric value in either field makes parseDouble throw and no result
			// is written.
			if(idText1.getText().toString().length()>0){
				double ze = Double.parseDouble(idText1.getText().toString());
				double zl = Double.parseDouble(idText2.getText().toString());
				// For example, a spend of 1000 and a discount of 0.8 give a profit of 200. The
				// fields then show 40, 60, 40 + 200*0.25*0.2 = 50, 50, and 200*0.25*0.8 = 40.
				double lr = ze * (1-zl);
				idText3.setText("利润*20%="+formatDouble2(lr*0.2));
				idText4.setText("利润*30%="+formatDouble2(lr*0.3));
				idText5.setText("利润*20%+利润*（1-折扣）*25%="+formatDouble2(lr*0.2+lr*0.25*(1-zl)));
				idText6.setText("利润*25%="+formatDouble2(lr*0.25));
				idText7.setText("利润*25%*折扣率="+formatDouble2(lr*0.25*zl));
			}
			
		}
		  
	  }
	  
	  public static String formatDouble2(double d) {
		// The pattern shows at most two decimals and drops trailing zeros, so 3.0 becomes "3" and
		// 12.50 becomes "12.5". It rounds half-even by default, so 0.125 becomes "0.12".
		NumberFormat nf=new DecimalFormat("0.##");
		return nf.format(d);
		}
	  
	  /**
	   * Clears the input fields as well as the outputs.
	   */
	  class StopSendListener implements ActionListener {
			@Override
			public void actionPerformed(ActionEvent e) {
				idText1.setText("");
				idText2.setText("");
				idText3.setText("");
				idText4.setText("");
				idText5.setText("");
				idText6.setText("");
				idText7.setText("");
			}
	  }
	
	/**
	 * location must hold at least four values in x, y, width and height order, or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public JTextArea getJTextArea(String name, int... location) {
			JTextArea areaText = new JTextArea();
			areaText.setBounds(location[0], location[1], location[2], location[3]);
			areaText.setBorder(BorderFactory.createLineBorder(new Color(51, 255, 51)));
			
			return areaText;
		}
	
	
	/**
	 * Same four-value location rule as getJTextArea. It is called from field initialisers, before
	 * the constructor body runs.
	 */
	public JButton getJButton(String text, int... location) {
		JButton button = new JButton(text);
		button.setBounds(location[0], location[1], location[2], location[3]);
		return button;
	}
	
}

/*
 * A Swing panel, double-buffered and laid out by FlowLayout, that holds one int and two boolean
 * fields, each set and read through plain accessors with no checks.
 */
package jp.ne.jalrazo.karamawariproject.navyblue;

import java.awt.FlowLayout;

import javax.swing.JPanel;

public class NBPanel extends JPanel	{

	/**
	 * One static layout object is shared by every NBPanel instance.
	 */
	private static final FlowLayout defaultLayout = new FlowLayout();
	int unitF = 0;
	boolean attackF = false;
	boolean chakudanF = false;
	
	public NBPanel(){
		// The true argument turns on double buffering.
		super(defaultLayout,true);
	}
	
	public void setUnitF(int fc){
		this.unitF = fc;
	}
	
	public int getUnitF(){
		return this.unitF;
	}
	
	public void setAttackF(boolean fc){
		this.attackF = fc;
	}
	
	public boolean getAttackF(){
		return this.attackF;
	}
	
	public void setChakudanF(boolean fc){
		this.chakudanF = fc;
	}
	
	public boolean getChakudanF(){
		return this.chakudanF;
	}
	
}

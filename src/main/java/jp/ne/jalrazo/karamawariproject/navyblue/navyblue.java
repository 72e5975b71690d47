/*
 * Runs a two-board naval battle game as a Swing applet or, through main, inside a frame. jbInit
 * builds one 8x8 grid of cells for the enemy and one for the player, plus a status column of
 * counters, radio buttons and two buttons. Each cell's state lives in its NBPanel unitF value,
 * chakudanF flag and background colour. While the start button is enabled, clicks on the player
 * grid place four ships through setUnit and setUnitSide; the start button then switches controls
 * with statusChange and loads one of ten fixed enemy layouts. In battle, a click on the enemy grid
 * selects a target, the fire button resolves that shot plus a random enemy reply, and rStart
 * returns to setup once either side has no ships left.
 */
package jp.ne.jalrazo.karamawariproject.navyblue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Extends JApplet so a browser can host it; main runs the same object inside a JFrame with
 * isStandalone set, which changes where getParameter reads its values.
 */
public class navyblue extends JApplet {
  /**
   * Set to true only by main; getParameter then reads Java system properties instead of applet
   * parameters.
   */
  boolean isStandalone = false;

  /**
   * Enemy board, an 8x8 grid of EnemyLinePanel cells. Its own unitF is set to 99 at the end of
   * jbInit, so a click between cells, where getComponentAt returns this container, can be told
   * apart from a cell.
   */
  NBPanel EnemyPanel = new NBPanel();
  /**
   * Player board, laid out and marked with 99 the same way; ships are placed here during setup,
   * and the enemy's random shots land here.
   */
  NBPanel OnePanel = new NBPanel();
  /**
   * Status column with a null layout, so each child is positioned only by its setBounds call in
   * jbInit.
   */
  NBPanel StatusPanel = new NBPanel();
  
  /**
   * The enemy cell fields are declared out of order, but jbInit adds them to EnemyPanel from 1 to
   * 64. EnemyLinePanelN therefore sits at child index N-1, which is row (N-1)/8 and column
   * (N-1)%8, and enemyUnitSet relies on this mapping.
   */
  NBPanel EnemyLinePanel57 = new NBPanel();
  NBPanel EnemyLinePanel58 = new NBPanel();
  NBPanel EnemyLinePanel59 = new NBPanel();
  /**
   * Set in jbInit to 8 rows by 8 columns with 1-pixel gaps for EnemyPanel; gridLayout2 is set the
   * same way for OnePanel.
   */
  GridLayout gridLayout1 = new GridLayout();
  NBPanel EnemyLinePanel60 = new NBPanel();
  NBPanel EnemyLinePanel61 = new NBPanel();
  NBPanel EnemyLinePanel62 = new NBPanel();
  NBPanel EnemyLinePanel63 = new NBPanel();
  NBPanel EnemyLinePanel64 = new NBPanel();
  NBPanel EnemyLinePanel56 = new NBPanel();
  NBPanel EnemyLinePanel55 = new NBPanel();
  NBPanel EnemyLinePanel54 = new NBPanel();
  NBPanel EnemyLinePanel53 = new NBPanel();
  NBPanel EnemyLinePanel52 = new NBPanel();
  NBPanel EnemyLinePanel51 = new NBPanel();
  NBPanel EnemyLinePanel50 = new NBPanel();
  NBPanel EnemyLinePanel49 = new NBPanel();
  NBPanel EnemyLinePanel48 = new NBPanel();
  NBPanel EnemyLinePanel47 = new NBPanel();
  NBPanel EnemyLinePanel46 = new NBPanel();
  NBPanel EnemyLinePanel45 = new NBPanel();
  NBPanel EnemyLinePanel44 = new NBPanel();
  NBPanel EnemyLinePanel43 = new NBPanel();
  NBPanel EnemyLinePanel42 = new NBPanel();
  NBPanel EnemyLinePanel41 = new NBPanel();
  NBPanel EnemyLinePanel40 = new NBPanel();
  NBPanel EnemyLinePanel39 = new NBPanel();
  NBPanel EnemyLinePanel38 = new NBPanel();
  NBPanel EnemyLinePanel37 = new NBPanel();
  NBPanel EnemyLinePanel36 = new NBPanel();
  NBPanel EnemyLinePanel35 = new NBPanel();
  NBPanel EnemyLinePanel34 = new NBPanel();
  NBPanel EnemyLinePanel33 = new NBPanel();
  NBPanel EnemyLinePanel32 = new NBPanel();
  NBPanel EnemyLinePanel31 = new NBPanel();
  NBPanel EnemyLinePanel30 = new NBPanel();
  NBPanel EnemyLinePanel29 = new NBPanel();
  NBPanel EnemyLinePanel28 = new NBPanel();
  NBPanel EnemyLinePanel27 = new NBPanel();
  NBPanel EnemyLinePanel26 = new NBPanel();
  NBPanel EnemyLinePanel25 = new NBPanel();
  NBPanel EnemyLinePanel24 = new NBPanel();
  NBPanel EnemyLinePanel23 = new NBPanel();
  NBPanel EnemyLinePanel22 = new NBPanel();
  NBPanel EnemyLinePanel21 = new NBPanel();
  NBPanel EnemyLinePanel20 = new NBPanel();
  NBPanel EnemyLinePanel19 = new NBPanel();
  NBPanel EnemyLinePanel18 = new NBPanel();
  NBPanel EnemyLinePanel17 = new NBPanel();
  NBPanel EnemyLinePanel16 = new NBPanel();
  NBPanel EnemyLinePanel15 = new NBPanel();
  NBPanel EnemyLinePanel14 = new NBPanel();
  NBPanel EnemyLinePanel13 = new NBPanel();
  NBPanel EnemyLinePanel12 = new NBPanel();
  NBPanel EnemyLinePanel11 = new NBPanel();
  NBPanel EnemyLinePanel10 = new NBPanel();
  NBPanel EnemyLinePanel9 = new NBPanel();
  NBPanel EnemyLinePanel8 = new NBPanel();
  NBPanel EnemyLinePanel7 = new NBPanel();
  NBPanel EnemyLinePanel6 = new NBPanel();
  NBPanel EnemyLinePanel5 = new NBPanel();
  NBPanel EnemyLinePanel4 = new NBPanel();
  NBPanel EnemyLinePanel3 = new NBPanel();
  NBPanel EnemyLinePanel2 = new NBPanel();
  NBPanel EnemyLinePanel1 = new NBPanel();
  GridLayout gridLayout2 = new GridLayout();
  /**
   * Player cells. jbInit leaves OneLinePanelN at child index N-1 of OnePanel, and setUnit works on
   * those indexes, stepping by 8 for each row down.
   */
  NBPanel OneLinePanel1 = new NBPanel();
  NBPanel OneLinePanel2 = new NBPanel();
  NBPanel OneLinePanel3 = new NBPanel();
  NBPanel OneLinePanel4= new NBPanel();
  NBPanel OneLinePanel5 = new NBPanel();
  NBPanel OneLinePanel6 = new NBPanel();
  NBPanel OneLinePanel7 = new NBPanel();
  NBPanel OneLinePanel8 = new NBPanel();
  NBPanel OneLinePanel9 = new NBPanel();
  NBPanel OneLinePanel10 = new NBPanel();
  NBPanel OneLinePanel11 = new NBPanel();
  NBPanel OneLinePanel12 = new NBPanel();
  NBPanel OneLinePanel13 = new NBPanel();
  NBPanel OneLinePanel14 = new NBPanel();
  NBPanel OneLinePanel15 = new NBPanel();
  NBPanel OneLinePanel16 = new NBPanel();
  NBPanel OneLinePanel17 = new NBPanel();
  NBPanel OneLinePanel18 = new NBPanel();
  NBPanel OneLinePanel19 = new NBPanel();
  NBPanel OneLinePanel20 = new NBPanel();
  NBPanel OneLinePanel21 = new NBPanel();
  NBPanel OneLinePanel22 = new NBPanel();
  NBPanel OneLinePanel23 = new NBPanel();
  NBPanel OneLinePanel24 = new NBPanel();
  NBPanel OneLinePanel25 = new NBPanel();
  NBPanel OneLinePanel26 = new NBPanel();
  NBPanel OneLinePanel27 = new NBPanel();
  NBPanel OneLinePanel28 = new NBPanel();
  NBPanel OneLinePanel29 = new NBPanel();
  NBPanel OneLinePanel30 = new NBPanel();
  NBPanel OneLinePanel31 = new NBPanel();
  NBPanel OneLinePanel32 = new NBPanel();
  NBPanel OneLinePanel33 = new NBPanel();
  NBPanel OneLinePanel34 = new NBPanel();
  NBPanel OneLinePanel35 = new NBPanel();
  NBPanel OneLinePanel36 = new NBPanel();
  NBPanel OneLinePanel37 = new NBPanel();
  NBPanel OneLinePanel38 = new NBPanel();
  NBPanel OneLinePanel39 = new NBPanel();
  NBPanel OneLinePanel40 = new NBPanel();
  NBPanel OneLinePanel41 = new NBPanel();
  NBPanel OneLinePanel42 = new NBPanel();
  NBPanel OneLinePanel43 = new NBPanel();
  NBPanel OneLinePanel44 = new NBPanel();
  NBPanel OneLinePanel45 = new NBPanel();
  NBPanel OneLinePanel46 = new NBPanel();
  NBPanel OneLinePanel47 = new NBPanel();
  NBPanel OneLinePanel48 = new NBPanel();
  NBPanel OneLinePanel49 = new NBPanel();
  NBPanel OneLinePanel50 = new NBPanel();
  NBPanel OneLinePanel51 = new NBPanel();
  NBPanel OneLinePanel52 = new NBPanel();
  NBPanel OneLinePanel53 = new NBPanel();
  NBPanel OneLinePanel54 = new NBPanel();
  NBPanel OneLinePanel55 = new NBPanel();
  NBPanel OneLinePanel56 = new NBPanel();
  NBPanel OneLinePanel57 = new NBPanel();
  NBPanel OneLinePanel58 = new NBPanel();
  NBPanel OneLinePanel59 = new NBPanel();
  NBPanel OneLinePanel60 = new NBPanel();
  NBPanel OneLinePanel61 = new NBPanel();
  NBPanel OneLinePanel62 = new NBPanel();
  /**
   * Fire button, disabled during setup and enabled by statusChange. EnemyPanel_mouseClicked also
   * reads its enabled state to tell whether the battle phase is running.
   */
  JButton jButton1 = new JButton();
  /**
   * jTextField1 and jTextField2 hold the pixel x and y of the selected target click inside
   * EnemyPanel, not a grid index. They are not editable, so only the handlers set or clear them,
   * and an empty jTextField1 means no target is selected.
   */
  JTextField jTextField1 = new JTextField();
  JTextField jTextField2 = new JTextField();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  NBPanel OneLinePanel63 = new NBPanel();
  NBPanel OneLinePanel64 = new NBPanel();
  JLabel jLabel3 = new JLabel();
  TitledBorder titledBorder1;
  Border border1;
  TitledBorder titledBorder2;
  JLabel jLabel4 = new JLabel();
  /**
   * Enemy ships still afloat, as text. It starts at 5, and jButton1_actionPerformed parses it and
   * decrements it each time an enemy ship sinks.
   */
  JTextField jTextField3 = new JTextField();
  JLabel jLabel5 = new JLabel();
  /**
   * Player ships still afloat. It starts at 4 and is decremented the same way by the counter-shot
   * code.
   */
  JTextField jTextField4 = new JTextField();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * jRadioButton1, selected at start, makes setUnit place a ship downwards in a column;
   * jRadioButton2 places it rightwards along a row.
   */
  JRadioButton jRadioButton1 = new JRadioButton();
  JRadioButton jRadioButton2 = new JRadioButton();
  JLabel jLabel6 = new JLabel();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  /**
   * jRadioButton3 to jRadioButton6 pick the ship to place, of 5, 4, 3 and 2 cells. Each one is
   * disabled once its ship is placed, and the start button refuses to begin until all four are
   * disabled.
   */
  JRadioButton jRadioButton3 = new JRadioButton();
  JRadioButton jRadioButton4 = new JRadioButton();
  JRadioButton jRadioButton5 = new JRadioButton();
  JRadioButton jRadioButton6 = new JRadioButton();
  JLabel jLabel7 = new JLabel();
  JButton jButton2 = new JButton();
  /**
   * Hidden member of buttonGroup2. Selecting it after each placement moves the group's selection
   * off the disabled ship button, so the player must choose the next ship before another click
   * places anything.
   */
  JRadioButton jRadioButton7 = new JRadioButton();

  //Get a parameter value
  public String getParameter(String key, String def) {
    // Chooses the source from isStandalone, then falls back to def when the value is absent; in
    // applet mode getParameter(key) is called twice, once to test the value and once to return it.
    return isStandalone ? System.getProperty(key, def) :
      (getParameter(key) != null ? getParameter(key) : def);
  }

  //Construct the applet
  public navyblue() {
  }
  //Initialize the applet
  public void init() {
    // Any exception from building the interface is printed and not rethrown, so init returns with
    // whatever part of the interface was already built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception {
    // Lowered bevel border carrying the status heading, which is set on StatusPanel below.
    titledBorder1 = new TitledBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(151, 145, 140),new Color(105, 101, 98)),"ステータス");
    border1 = BorderFactory.createBevelBorder(BevelBorder.RAISED,new Color(182, 182, 182),Color.white,new Color(89, 89, 89),new Color(62, 62, 62));
    titledBorder2 = new TitledBorder(border1,"敵陣");
    // All three panels are placed by absolute bounds inside this 550x500 area, because the content
    // pane layout is null.
    this.setSize(new Dimension(550, 500));
    getContentPane().setLayout(null);
    EnemyPanel.setBackground(Color.gray);
    EnemyPanel.setBorder(BorderFactory.createRaisedBevelBorder());
    EnemyPanel.setBounds(new Rectangle(1, 1, 387, 236));
    // The listener is on the board, not on each cell, so the handler maps the event point back to
    // a cell with getComponentAt.
    EnemyPanel.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        EnemyPanel_mouseClicked(e);
      }
    });
    EnemyPanel.setLayout(gridLayout1);
    OnePanel.setBackground(Color.blue);
    OnePanel.setBorder(BorderFactory.createRaisedBevelBorder());
    OnePanel.setBounds(new Rectangle(1, 240, 388, 259));
    OnePanel.addMouseListener(new MouseAdapter() {

      public void mouseClicked(MouseEvent e) {
        OnePanel_mouseClicked(e);
      }
    });
    OnePanel.setLayout(gridLayout2);
    StatusPanel.setBorder(titledBorder1);
    StatusPanel.setBounds(new Rectangle(390, 2, 158, 496));
    StatusPanel.setLayout(null);
    // 8 rows by 8 columns gives 64 slots, one for each cell added below. The 1-pixel gaps and the
    // bevel border are spots where getComponentAt returns the board itself.
    gridLayout1.setColumns(8);
    gridLayout1.setHgap(1);
    gridLayout1.setRows(8);
    gridLayout1.setVgap(1);
    gridLayout2.setColumns(8);
    gridLayout2.setHgap(1);
    gridLayout2.setRows(8);
    gridLayout2.setVgap(1);
    // Black marks an untouched enemy cell. The click handler uses gray for the selected target,
    // and the fire handler uses red for hits and dark gray for misses.
    EnemyLinePanel1.setBackground(Color.black);
    EnemyLinePanel2.setBackground(Color.black);
    EnemyLinePanel3.setBackground(Color.black);
    EnemyLinePanel4.setBackground(Color.black);
    EnemyLinePanel5.setBackground(Color.black);
    EnemyLinePanel6.setBackground(Color.black);
    EnemyLinePanel7.setBackground(Color.black);
    EnemyLinePanel8.setBackground(Color.black);
    EnemyLinePanel9.setBackground(Color.black);
    EnemyLinePanel10.setBackground(Color.black);
    EnemyLinePanel11.setBackground(Color.black);
    EnemyLinePanel12.setBackground(Color.black);
    EnemyLinePanel13.setBackground(Color.black);
    EnemyLinePanel14.setBackground(Color.black);
    EnemyLinePanel15.setBackground(Color.black);
    EnemyLinePanel16.setBackground(Color.black);
    EnemyLinePanel17.setBackground(Color.black);
    EnemyLinePanel18.setBackground(Color.black);
    EnemyLinePanel19.setBackground(Color.black);
    EnemyLinePanel20.setBackground(Color.black);
    EnemyLinePanel21.setBackground(Color.black);
    EnemyLinePanel22.setBackground(Color.black);
    EnemyLinePanel23.setBackground(Color.black);
    EnemyLinePanel24.setBackground(Color.black);
    EnemyLinePanel32.setBackground(Color.black);
    EnemyLinePanel31.setBackground(Color.black);
    EnemyLinePanel30.setBackground(Color.black);
    EnemyLinePanel29.setBackground(Color.black);
    EnemyLinePanel28.setBackground(Color.black);
    EnemyLinePanel27.setBackground(Color.black);
    EnemyLinePanel26.setBackground(Color.black);
    EnemyLinePanel25.setBackground(Color.black);
    EnemyLinePanel33.setBackground(Color.black);
    EnemyLinePanel34.setBackground(Color.black);
    EnemyLinePanel35.setBackground(Color.black);
    EnemyLinePanel36.setBackground(Color.black);
    EnemyLinePanel37.setBackground(Color.black);
    EnemyLinePanel38.setBackground(Color.black);
    EnemyLinePanel39.setBackground(Color.black);
    EnemyLinePanel40.setBackground(Color.black);
    EnemyLinePanel48.setBackground(Color.black);
    EnemyLinePanel47.setBackground(Color.black);
    EnemyLinePanel46.setBackground(Color.black);
    EnemyLinePanel45.setBackground(Color.black);
    EnemyLinePanel44.setBackground(Color.black);
    EnemyLinePanel43.setBackground(Color.black);
    EnemyLinePanel42.setBackground(Color.black);
    EnemyLinePanel41.setBackground(Color.black);
    EnemyLinePanel49.setBackground(Color.black);
    EnemyLinePanel57.setBackground(Color.black);
    EnemyLinePanel58.setBackground(Color.black);
    EnemyLinePanel50.setBackground(Color.black);
    EnemyLinePanel51.setBackground(Color.black);
    EnemyLinePanel59.setBackground(Color.black);
    EnemyLinePanel52.setBackground(Color.black);
    EnemyLinePanel60.setBackground(Color.black);
    EnemyLinePanel53.setBackground(Color.black);
    EnemyLinePanel61.setBackground(Color.black);
    EnemyLinePanel54.setBackground(Color.black);
    EnemyLinePanel62.setBackground(Color.black);
    EnemyLinePanel55.setBackground(Color.black);
    EnemyLinePanel63.setBackground(Color.black);
    EnemyLinePanel56.setBackground(Color.black);
    EnemyLinePanel64.setBackground(Color.black);
    // Starts disabled, so the enemy board ignores clicks until statusChange begins the battle.
    jButton1.setEnabled(false);
    jButton1.setText("発射");
    jButton1.setBounds(new Rectangle(39, 160, 79, 27));
    jButton1.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButton1_actionPerformed(e);
      }
    });
    jTextField1.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextField1.setEditable(false);
    jTextField1.setBounds(new Rectangle(27, 109, 49, 26));
    jTextField2.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextField2.setEditable(false);
    jTextField2.setBounds(new Rectangle(103, 108, 49, 27));
    jLabel1.setEnabled(false);
    jLabel1.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel1.setText("X軸");
    jLabel1.setBounds(new Rectangle(4, 108, 28, 28));
    // jLabel2 is repositioned several times; only the last setBounds call, later in this method,
    // takes effect.
    jLabel2.setBounds(new Rectangle(12, 299, 28, 28));
    jLabel2.setBounds(new Rectangle(13, 343, 28, 28));
    jLabel2.setEnabled(false);
    jLabel2.setFont(new Font("Dialog", Font.ITALIC, 12));
    jLabel2.setText("Y軸");
    jLabel3.setEnabled(false);
    jLabel3.setFont(new Font("Dialog", Font.BOLD, 12));
    jLabel3.setText("攻撃目標");
    jLabel3.setBounds(new Rectangle(9, 78, 95, 24));
    jLabel4.setEnabled(false);
    jLabel4.setText("敵残数");
    jLabel4.setBounds(new Rectangle(10, 21, 43, 22));
    jTextField3.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextField3.setEditable(false);
    jTextField3.setBounds(new Rectangle(61, 21, 81, 23));
    jLabel5.setEnabled(false);
    jLabel5.setText("味方残数");
    jLabel5.setBounds(new Rectangle(8, 52, 50, 19));
    jTextField4.setBorder(BorderFactory.createLineBorder(Color.black));
    jTextField4.setEditable(false);
    jTextField4.setBounds(new Rectangle(61, 48, 80, 25));
    jRadioButton1.setSelected(true);
    jRadioButton1.setText("縦");
    jRadioButton1.setBounds(new Rectangle(15, 253, 40, 25));
    jRadioButton2.setText("横");
    jRadioButton2.setBounds(new Rectangle(58, 257, 37, 18));
    jLabel6.setFont(new Font("Dialog", Font.BOLD, 12));
    jLabel6.setText("配置方向");
    jLabel6.setBounds(new Rectangle(12, 230, 79, 20));
    jRadioButton3.setText("空母(5フィールド)");
    jRadioButton3.setBounds(new Rectangle(13, 311, 116, 25));
    jRadioButton4.setText("戦艦(4フィールド)");
    jRadioButton4.setBounds(new Rectangle(13, 337, 123, 27));
    jRadioButton5.setText("巡洋艦(3フィールド)");
    jRadioButton5.setBounds(new Rectangle(13, 365, 128, 20));
    jRadioButton6.setText("駆逐艦(2フィールド)");
    jRadioButton6.setBounds(new Rectangle(13, 390, 129, 22));
    jLabel7.setFont(new Font("Dialog", Font.BOLD, 12));
    jLabel7.setText("配置艦");
    jLabel7.setBounds(new Rectangle(12, 288, 58, 22));
    jButton2.setText("スタート");
    jButton2.setBounds(new Rectangle(35, 435, 82, 29));
    jButton2.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jButton2_actionPerformed(e);
      }
    });
    // Kept invisible; it exists only to hold buttonGroup2's selection between ship placements.
    jRadioButton7.setVisible(false);
    jRadioButton7.setText("jRadioButton7");
    jRadioButton7.setBounds(new Rectangle(60, 77, 75, 18));
    // Children are added with null constraints because StatusPanel has no layout manager, so their
    // setBounds values decide where they appear.
    this.getContentPane().add(StatusPanel, null);
    StatusPanel.add(jRadioButton7, null);
    StatusPanel.add(jTextField3, null);
    StatusPanel.add(jLabel4, null);
    StatusPanel.add(jTextField4, null);
    StatusPanel.add(jLabel5, null);
    StatusPanel.add(jTextField2, null);
    StatusPanel.add(jLabel3, null);
    StatusPanel.add(jLabel1, null);
    StatusPanel.add(jTextField1, null);
    StatusPanel.add(jLabel2, null);
    StatusPanel.add(jButton1, null);
    StatusPanel.add(jLabel6, null);
    StatusPanel.add(jRadioButton2, null);
    StatusPanel.add(jRadioButton1, null);
    StatusPanel.add(jLabel7, null);
    StatusPanel.add(jRadioButton3, null);
    StatusPanel.add(jRadioButton4, null);
    StatusPanel.add(jRadioButton5, null);
    StatusPanel.add(jRadioButton6, null);
    StatusPanel.add(jButton2, null);
    this.getContentPane().add(OnePanel, null);
    OnePanel.add(OneLinePanel1, null);
    OnePanel.add(OneLinePanel2, null);
    OnePanel.add(OneLinePanel3, null);
    OnePanel.add(OneLinePanel4, null);
    OnePanel.add(OneLinePanel5, null);
    OnePanel.add(OneLinePanel6, null);
    OnePanel.add(OneLinePanel7, null);
    OnePanel.add(OneLinePanel8, null);
    OnePanel.add(OneLinePanel9, null);
    OnePanel.add(OneLinePanel10, null);
    OnePanel.add(OneLinePanel11, null);
    OnePanel.add(OneLinePanel12, null);
    OnePanel.add(OneLinePanel13, null);
    OnePanel.add(OneLinePanel14, null);
    OnePanel.add(OneLinePanel15, null);
    OnePanel.add(OneLinePanel16, null);
    OnePanel.add(OneLinePanel17, null);
    OnePanel.add(OneLinePanel18, null);
    OnePanel.add(OneLinePanel19, null);
    OnePanel.add(OneLinePanel20, null);
    OnePanel.add(OneLinePanel21, null);
    OnePanel.add(OneLinePanel22, null);
    OnePanel.add(OneLinePanel23, null);
    OnePanel.add(OneLinePanel24, null);
    OnePanel.add(OneLinePanel25, null);
    OnePanel.add(OneLinePanel26, null);
    OnePanel.add(OneLinePanel27, null);
    OnePanel.add(OneLinePanel28, null);
    OnePanel.add(OneLinePanel29, null);
    OnePanel.add(OneLinePanel30, null);
    OnePanel.add(OneLinePanel31, null);
    // Adding a component that is already a child removes it and appends it again. After these two
    // calls, OneLinePanel30 and OneLinePanel31 are back at indexes 29 and 30, and the board still
    // ends with 64 cells in numeric order.
    OnePanel.add(OneLinePanel30, null);
    OnePanel.add(OneLinePanel31, null);
    OnePanel.add(OneLinePanel32, null);
    OnePanel.add(OneLinePanel33, null);
    OnePanel.add(OneLinePanel34, null);
    OnePanel.add(OneLinePanel35, null);
    OnePanel.add(OneLinePanel36, null);
    OnePanel.add(OneLinePanel37, null);
    OnePanel.add(OneLinePanel38, null);
    OnePanel.add(OneLinePanel39, null);
    OnePanel.add(OneLinePanel40, null);
    OnePanel.add(OneLinePanel41, null);
    OnePanel.add(OneLinePanel42, null);
    OnePanel.add(OneLinePanel43, null);
    OnePanel.add(OneLinePanel44, null);
    OnePanel.add(OneLinePanel45, null);
    OnePanel.add(OneLinePanel46, null);
    OnePanel.add(OneLinePanel47, null);
    OnePanel.add(OneLinePanel48, null);
    OnePanel.add(OneLinePanel49, null);
    OnePanel.add(OneLinePanel50, null);
    OnePanel.add(OneLinePanel51, null);
    OnePanel.add(OneLinePanel52, null);
    OnePanel.add(OneLinePanel53, null);
    OnePanel.add(OneLinePanel54, null);
    OnePanel.add(OneLinePanel55, null);
    OnePanel.add(OneLinePanel56, null);
    OnePanel.add(OneLinePanel57, null);
    OnePanel.add(OneLinePanel58, null);
    OnePanel.add(OneLinePanel59, null);
    OnePanel.add(OneLinePanel60, null);
    OnePanel.add(OneLinePanel61, null);
    OnePanel.add(OneLinePanel62, null);
    OnePanel.add(OneLinePanel63, null);
    OnePanel.add(OneLinePanel64, null);
    // Enemy cells are added from 1 to 64, which fixes the index mapping used by enemyUnitSet.
    this.getContentPane().add(EnemyPanel, null);
    EnemyPanel.add(EnemyLinePanel1, null);
    EnemyPanel.add(EnemyLinePanel2, null);
    EnemyPanel.add(EnemyLinePanel3, null);
    EnemyPanel.add(EnemyLinePanel4, null);
    EnemyPanel.add(EnemyLinePanel5, null);
    EnemyPanel.add(EnemyLinePanel6, null);
    EnemyPanel.add(EnemyLinePanel7, null);
    EnemyPanel.add(EnemyLinePanel8, null);
    EnemyPanel.add(EnemyLinePanel9, null);
    EnemyPanel.add(EnemyLinePanel10, null);
    EnemyPanel.add(EnemyLinePanel11, null);
    EnemyPanel.add(EnemyLinePanel12, null);
    EnemyPanel.add(EnemyLinePanel13, null);
    EnemyPanel.add(EnemyLinePanel14, null);
    EnemyPanel.add(EnemyLinePanel15, null);
    EnemyPanel.add(EnemyLinePanel16, null);
    EnemyPanel.add(EnemyLinePanel17, null);
    EnemyPanel.add(EnemyLinePanel18, null);
    EnemyPanel.add(EnemyLinePanel19, null);
    EnemyPanel.add(EnemyLinePanel20, null);
    EnemyPanel.add(EnemyLinePanel21, null);
    EnemyPanel.add(EnemyLinePanel22, null);
    EnemyPanel.add(EnemyLinePanel23, null);
    EnemyPanel.add(EnemyLinePanel24, null);
    EnemyPanel.add(EnemyLinePanel25, null);
    EnemyPanel.add(EnemyLinePanel26, null);
    EnemyPanel.add(EnemyLinePanel27, null);
    EnemyPanel.add(EnemyLinePanel28, null);
    EnemyPanel.add(EnemyLinePanel29, null);
    EnemyPanel.add(EnemyLinePanel30, null);
    EnemyPanel.add(EnemyLinePanel31, null);
    EnemyPanel.add(EnemyLinePanel32, null);
    EnemyPanel.add(EnemyLinePanel33, null);
    EnemyPanel.add(EnemyLinePanel34, null);
    EnemyPanel.add(EnemyLinePanel35, null);
    EnemyPanel.add(EnemyLinePanel36, null);
    EnemyPanel.add(EnemyLinePanel37, null);
    EnemyPanel.add(EnemyLinePanel38, null);
    EnemyPanel.add(EnemyLinePanel39, null);
    EnemyPanel.add(EnemyLinePanel40, null);
    EnemyPanel.add(EnemyLinePanel41, null);
    EnemyPanel.add(EnemyLinePanel42, null);
    EnemyPanel.add(EnemyLinePanel43, null);
    EnemyPanel.add(EnemyLinePanel44, null);
    EnemyPanel.add(EnemyLinePanel45, null);
    EnemyPanel.add(EnemyLinePanel46, null);
    EnemyPanel.add(EnemyLinePanel47, null);
    EnemyPanel.add(EnemyLinePanel48, null);
    EnemyPanel.add(EnemyLinePanel49, null);
    EnemyPanel.add(EnemyLinePanel50, null);
    EnemyPanel.add(EnemyLinePanel51, null);
    EnemyPanel.add(EnemyLinePanel52, null);
    EnemyPanel.add(EnemyLinePanel53, null);
    EnemyPanel.add(EnemyLinePanel54, null);
    EnemyPanel.add(EnemyLinePanel55, null);
    EnemyPanel.add(EnemyLinePanel56, null);
    EnemyPanel.add(EnemyLinePanel57, null);
    EnemyPanel.add(EnemyLinePanel58, null);
    EnemyPanel.add(EnemyLinePanel59, null);
    EnemyPanel.add(EnemyLinePanel60, null);
    EnemyPanel.add(EnemyLinePanel61, null);
    EnemyPanel.add(EnemyLinePanel62, null);
    EnemyPanel.add(EnemyLinePanel63, null);
    EnemyPanel.add(EnemyLinePanel64, null);
    jLabel2.setBounds(new Rectangle(12, 299, 28, 28));
    jLabel2.setBounds(new Rectangle(79, 109, 28, 28));
    buttonGroup1.add(jRadioButton2);
    buttonGroup1.add(jRadioButton1);
    // jRadioButton7 joins the same group, so selecting it deselects whichever ship button was
    // chosen.
    buttonGroup2.add(jRadioButton3);
    buttonGroup2.add(jRadioButton4);
    buttonGroup2.add(jRadioButton5);
    buttonGroup2.add(jRadioButton6);
    buttonGroup2.add(jRadioButton7);
    // The boards themselves get unitF 99, so the click handlers and setUnit can reject a
    // getComponentAt result that is the board rather than a cell. In this code a cell only ever
    // receives 0, 2, 3, 4, 5 or 31.
    EnemyPanel.setUnitF(99);
    OnePanel.setUnitF(99);
  }
  
  //Get Applet information
  public String getAppletInfo() {
    return "Applet Information";
  }
  //Get parameter info
  public String[][] getParameterInfo() {
    return null;
  }
  //Main method
  public static void main(String[] args) {
    // isStandalone must be set before anything calls getParameter, so that lookups go to system
    // properties.
    navyblue applet = new navyblue();
    applet.isStandalone = true;
    JFrame frame = new JFrame("navyblue");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    // init and start are called by hand here, because no browser drives the applet lifecycle.
    applet.init();
    applet.start();
    // The content pane has a null layout, so the frame is sized from the 550x500 set in jbInit.
    applet.setPreferredSize(applet.getSize());
    frame.getContentPane().add(applet);
    frame.pack();
    frame.setVisible(true);
  }
  //static initializer for setting look & feel
  static {
    try {
      // Uses the platform look and feel; any failure is ignored, and the default look and feel
      // stays in place.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e) {
    }
  }
  
  /**
   * Remaining unhit cells for each enemy ship, one counter per ship: 5, 4, 3, 3 and 2. The two
   * 3-cell ships are kept apart by unitF 3 and 31. A ship sinks when its counter drops below 1,
   * and rStart restores these values.
   */
  int enemyKubo=5,enemySenkan=4,enemyJunyoukanA=3,enemyJunyoukanB=3,enemyKuchikukan=2;
  /**
   * The same counters for the player's four ships of 5, 4, 3 and 2 cells. The player has only one
   * 3-cell ship, so it needs no second counter.
   */
  int oneKubo=5,oneSenkan=4,oneJunyoukanA=3,oneKuchikukan=2;

  void EnemyPanel_mouseClicked(MouseEvent e) {
    // Targets can be chosen only while the fire button is enabled, that is, during the battle.
    if(jButton1.isEnabled()==false)return;
    // The listener sits on EnemyPanel, so the event coordinates are already relative to it, which
    // is what getComponentAt expects.
    NBPanel tmp=(NBPanel)EnemyPanel.getComponentAt(e.getX(),e.getY());
    if(tmp.getUnitF()!=99){
      // Gray is the current selection, red a hit and dark gray a miss, and none of them can be
      // chosen. Each enemy cell is therefore fired at most once, and each ship counter drops once
      // per cell.
      if(tmp.getBackground()!=Color.gray && tmp.getBackground()!=Color.red && tmp.getBackground()!=Color.darkGray){        
        jTextField1.setText(Integer.toString(e.getX()));
        jTextField2.setText(Integer.toString(e.getY()));
        // Only one cell is gray at a time: the old selection is turned back to black before the
        // new one is marked.
        for(int cnt=0;cnt<EnemyPanel.getComponentCount();cnt++){
          NBPanel nb=(NBPanel)EnemyPanel.getComponent(cnt);
          if(nb.getBackground()==Color.gray){
            nb.setBackground(Color.black);
          }
        }
        tmp.setBackground(Color.gray);
        return;
      }
    }
    // Clicks on the board frame or gaps, or on a cell that cannot be targeted, clear the stored
    // target. A gray cell from an earlier selection stays gray until the next valid click.
    jTextField1.setText("");
    jTextField2.setText("");
  }
  
  /**
   * Returns to setup after a win or a loss. It restores every ship counter, swaps which controls
   * are enabled, resets both count fields and blanks all 128 cells to unitF 0 with their flags
   * cleared, so the player has to place ships again.
   */
  void rStart(int result){
    enemyKubo=5;
    enemySenkan=4;
    enemyJunyoukanA=3;
    enemyJunyoukanB=3;
    enemyKuchikukan=2;
    oneKubo=5;
    oneSenkan=4;
    oneJunyoukanA=3;
    oneKuchikukan=2;
    // Dims the battle controls and re-enables the setup controls, the reverse of statusChange.
    jButton1.setEnabled(false);
    jLabel5.setEnabled(false);
    jLabel4.setEnabled(false);
    jLabel3.setEnabled(false);
    jLabel2.setEnabled(false);
    jLabel1.setEnabled(false);
    
    jLabel6.setEnabled(true);
    jRadioButton1.setEnabled(true);
    jRadioButton2.setEnabled(true);
    jLabel7.setEnabled(true);
    jButton2.setEnabled(true);
    jRadioButton3.setEnabled(true);
    jRadioButton4.setEnabled(true);
    jRadioButton5.setEnabled(true);
    jRadioButton6.setEnabled(true);
    
    // The counts are ships, not cells: five enemy ships and four of the player's.
    jTextField3.setText("5");
    jTextField4.setText("4");
    jTextField1.setText("");
    jTextField2.setText("");
    
    // Enemy cells go back to black with unitF 0; the next start writes a fresh layout over them.
    for(int cnt=0;cnt<EnemyPanel.getComponentCount();cnt++){
        NBPanel tmp=(NBPanel)EnemyPanel.getComponent(cnt);
        tmp.setAttackF(false);
        tmp.setChakudanF(false);
        tmp.setBackground(Color.black);
        tmp.setUnitF(0);
    }
    for(int cnt=0;cnt<OnePanel.getComponentCount();cnt++){
        NBPanel tmp=(NBPanel)OnePanel.getComponent(cnt);
        tmp.setAttackF(false);
        tmp.setChakudanF(false);
        // Player cells get a neutral colour distinct from the four ship colours used by
        // OnePanel_mouseClicked.
        tmp.setBackground(new Color(216,208,200));
        tmp.setUnitF(0);
    }
  }

  /**
   * Resolves the player's shot at the stored target and then, unless the player has just won, the
   * enemy's random reply.
   */
  void jButton1_actionPerformed(ActionEvent e) {
    // An empty x field means no target is selected, so a prompt is shown and nothing is fired.
    if(jTextField1.getText()==null || jTextField1.getText().equals("")){
      messageDialog("攻撃目標を選択して下さい");
      return;
    }
    // Finds the cell again from the stored pixel coordinates. Only the click handler writes these
    // fields, so this is the same cell it turned gray.
    NBPanel tmp=(NBPanel)EnemyPanel.getComponentAt(Integer.parseInt(jTextField1.getText()),Integer.parseInt(jTextField2.getText()));
    int returnInt=0;
    // Any unitF other than 0 and 99 marks a ship cell; the 99 test excludes the board itself.
    if(tmp.getUnitF()!=0 && tmp.getUnitF()!=99){
        tmp.setBackground(Color.red);
        // messageDialog blocks until its dialog closes, so the hit is reported before any sinking
        // message.
        returnInt=messageDialog("命中！！");
        tmp.setAttackF(true);
        int zansuu;
        // Picks the counter by unitF. For example, the third hit on the unitF 3 ship takes
        // enemyJunyoukanA from 1 to 0, which is below 1, so that ship is reported sunk and the
        // enemy count text goes from 5 to 4.
        switch(tmp.getUnitF()){
          case 2:
            enemyKuchikukan--;
            if(enemyKuchikukan<1){
                messageDialog("駆逐艦を撃沈しました！！");
                zansuu=Integer.parseInt(jTextField3.getText());
                jTextField3.setText(Integer.toString(zansuu-1));
                // When the enemy count reaches 0 the player has won. rStart resets the boards, and
                // the method returns before the enemy can shoot back.
                if(zansuu-1<1){
                    rStart(messageDialog("敵を殲滅しました。\n我々の勝利です！！"));
                    return;
                }
            }
            break;
          case 3:
            enemyJunyoukanA--;
            if(enemyJunyoukanA<1){
                messageDialog("巡洋艦Ａを撃沈しました！！");
                zansuu=Integer.parseInt(jTextField3.getText());
                jTextField3.setText(Integer.toString(zansuu-1));
                if(zansuu-1<1){
                    rStart(messageDialog("敵を殲滅しました。\n我々の勝利です！！"));
                    return;
                }
            }
            break;
          case 31:
            enemyJunyoukanB--;
            if(enemyJunyoukanB<1){
                messageDialog("巡洋艦Ｂを撃沈しました！！");
                zansuu=Integer.parseInt(jTextField3.getText());
                jTextField3.setText(Integer.toString(zansuu-1));
                if(zansuu-1<1){
                    rStart(messageDialog("敵を殲滅しました。\n我々の勝利です！！"));
                    return;
                }
            }
            break;
          case 4:
            enemySenkan--;
            if(enemySenkan<1){
                messageDialog("戦艦を撃沈しました！！");
                zansuu=Integer.parseInt(jTextField3.getText());
                jTextField3.setText(Integer.toString(zansuu-1));
                if(zansuu-1<1){
                    rStart(messageDialog("敵を殲滅しました。\n我々の勝利です！！"));
                    return;
                }
            }
            break;
          case 5:
            enemyKubo--;
            if(enemyKubo<1){
                messageDialog("空母を撃沈しました！！");
                zansuu=Integer.parseInt(jTextField3.getText());
                jTextField3.setText(Integer.toString(zansuu-1));
                if(zansuu-1<1){
                    rStart(messageDialog("敵を殲滅しました。\n我々の勝利です！！"));
                    return;
                }
            }
            break;

        }
    }else{
        // Dark gray marks a miss and also keeps the click handler from selecting this cell again.
        tmp.setBackground(Color.darkGray);
        returnInt=messageDialog("外れました！！");
    }
    // The target is cleared after every shot, so the next shot needs a new selection.
    jTextField1.setText("");
    jTextField2.setText("");
    // returnInt is the dialog's default close operation, and the enemy fires back only when it is
    // not DO_NOTHING_ON_CLOSE.
    if(returnInt!=JDialog.DO_NOTHING_ON_CLOSE){
        // Pauses the thread handling the button click for 500 ms before the enemy shoots.
        try {
          Thread.sleep(500);
        }
        catch(Exception e2) {}
        NBPanel one;
        // Draws from all 64 player cells until one lacks chakudanF. Hits and misses both set it,
        // so no cell is drawn again. The loop ends because the last of the 14 ship cells (5+4+3+2)
        // is hit, and the board reset, before all 64 cells are fired at.
        do{
            Random rm = new Random();
            one=(NBPanel)OnePanel.getComponent(rm.nextInt(64));
        }while(one.getChakudanF());
        // A ship cell is hit: it is flagged, turned red and reported, and the counters then drop
        // as for the player's shot, using jTextField4 and the one-prefixed counters.
        if(one.getUnitF()!=0 && one.getUnitF()!=99){
            one.setAttackF(true);
            one.setChakudanF(true);
            one.setBackground(Color.red);
            EnemyMessageDialog("被弾しました！！");
            
            int zansuu;
            switch(one.getUnitF()){
              case 2:
                oneKuchikukan--;
                if(oneKuchikukan<1){
                    EnemyMessageDialog("駆逐艦が撃沈されました！！");
                    zansuu=Integer.parseInt(jTextField4.getText());
                    jTextField4.setText(Integer.toString(zansuu-1));
                    // When the player's ship count reaches 0 the game is lost and rStart resets
                    // everything; the method ends after the switch, so no further step runs.
                    if(zansuu-1<1){
                        rStart(EnemyMessageDialog("艦隊が殲滅しました！！\n我々の敗北です"));
                    }
                }
                break;
              case 3:
                oneJunyoukanA--;
                if(oneJunyoukanA<1){
                    EnemyMessageDialog("巡洋艦が撃沈されました！！");
                    zansuu=Integer.parseInt(jTextField4.getText());
                    jTextField4.setText(Integer.toString(zansuu-1));
                    if(zansuu-1<1){
                        rStart(EnemyMessageDialog("艦隊が殲滅しました！！\n我々の敗北です"));
                    }
                }
                break;
              case 4:
                oneSenkan--;
                if(oneSenkan<1){
                    EnemyMessageDialog("戦艦が撃沈されました！！");
                    zansuu=Integer.parseInt(jTextField4.getText());
                    jTextField4.setText(Integer.toString(zansuu-1));
                    if(zansuu-1<1){
                        rStart(EnemyMessageDialog("艦隊が殲滅しました！！\n我々の敗北です"));
                    }
                }
                break;
              case 5:
                oneKubo--;
                if(oneKubo<1){
                    EnemyMessageDialog("空母が撃沈されました！！");
                    zansuu=Integer.parseInt(jTextField4.getText());
                    jTextField4.setText(Integer.toString(zansuu-1));
                    if(zansuu-1<1){
                        rStart(EnemyMessageDialog("艦隊が殲滅しました！！\n我々の敗北です"));
                    }
                }
                break;
              
            }
        }else{
            // Misses on the player's board keep their colour. Only chakudanF is set, which stops
            // the draw loop from picking this cell again.
            EnemyMessageDialog("外れました！！");
            one.setChakudanF(true);
        }
    }
  }

  /**
   * Starts the battle only when all four ship buttons are disabled, which setUnit does after each
   * successful placement.
   */
  void jButton2_actionPerformed(ActionEvent e) {
    if(jRadioButton3.isEnabled() || jRadioButton4.isEnabled() || jRadioButton5.isEnabled() || jRadioButton6.isEnabled()){
      messageDialog("艦の配置が終了していません");
      return;
    }
    statusChange();
    Random rm = new Random();
    // nextInt(10) returns 0 to 9, one value for each enemyUnitSet case, so every draw loads a
    // layout.
    enemyUnitSet(rm.nextInt(10));
  }

  /**
   * Enables the battle controls and disables the setup controls. The ship buttons need no change
   * here, because jButton2_actionPerformed has already checked that they are disabled.
   */
  void statusChange(){
    jButton1.setEnabled(true);
    jLabel5.setEnabled(true);
    jLabel4.setEnabled(true);
    jLabel3.setEnabled(true);
    jLabel2.setEnabled(true);
    jLabel1.setEnabled(true);
    jLabel6.setEnabled(false);
    jRadioButton1.setEnabled(false);
    jRadioButton2.setEnabled(false);
    jLabel7.setEnabled(false);
    jButton2.setEnabled(false);
    jTextField3.setText("5");
    jTextField4.setText("4");
  }

  /**
   * Places a ship horizontally within one row. maxSide is the first index of the next row, so the
   * ship fits when panelP + unit <= maxSide. For example, panelP 5, unit 3 and maxSide 8 give 8,
   * so cells 5, 6 and 7 are used; panelP 6 gives 9 and is refused.
   */
  boolean setUnitSide(int maxSide,int panelP,int unit,Color col,NBPanel tmp,JRadioButton rbutton){
      int max=panelP;
      // Advances max once per ship cell, so it ends at panelP + unit; the return fires as soon as
      // max passes maxSide.
      for(int cnt=panelP;cnt<=panelP+unit-1;cnt++){
          max++;
          if(max>maxSide)return false;
      }
      // Every cell to the right is checked before any is written, so a refused placement leaves
      // the board unchanged.
      for(int cnt=0;cnt<unit-1;cnt++){
        int hichi=panelP+cnt+1;
        NBPanel one=(NBPanel)OnePanel.getComponent(hichi);
        if(one.getUnitF()!=0){
            return false;
        }
      }
      for(int cnt=0;cnt<unit-1;cnt++){
        panelP++;
        NBPanel one=(NBPanel)OnePanel.getComponent(panelP);
        one.setUnitF(unit);
        one.setBackground(col);
      }
      // The clicked cell is filled last; setUnit has already checked that it is free.
      tmp.setBackground(col);
      tmp.setUnitF(unit);
      // Disabling the ship button marks this ship as placed. Selecting the hidden jRadioButton7
      // clears the choice, so the next click places nothing until another ship is chosen.
      rbutton.setEnabled(false);
      jRadioButton7.setSelected(true);
      return true;
  }

  /**
   * Places the chosen ship with its first cell at the clicked cell. It returns false and changes
   * nothing when the click is off a cell, the cell is taken, the ship would leave the board or it
   * would cross another ship.
   */
  boolean setUnit(JRadioButton rbutton,MouseEvent e,int unit,Color col){
    NBPanel tmp=(NBPanel)OnePanel.getComponentAt(e.getX(),e.getY());
    // Also rejects the board itself, whose unitF is 99.
    if(tmp.getUnitF()!=0)return false;
    int panelP=0;
    // Finds the clicked cell's child index by scanning every child; with 64 cells in order, this
    // index equals row * 8 + column.
    for(int cnt=0;cnt<OnePanel.getComponentCount();cnt++){
        if(tmp==OnePanel.getComponent(cnt)){
            panelP=cnt;
        }
    }
    // Vertical placement goes down a column, 8 indexes per row. For example, panelP 40 with unit 4
    // steps to 48, 56 and 64; 64 is over 63, so the ship is refused.
    if(jRadioButton1.isSelected()){
        int max=panelP;
        for(int cnt=0;cnt<unit-1;cnt++){
            max=max+8;
            if(max>63)return false;
        }
        // Checks each cell below for another ship before writing any of them.
        for(int cnt=0;cnt<unit-1;cnt++){
          int hichi=panelP+8*(cnt+1);
          NBPanel one=(NBPanel)OnePanel.getComponent(hichi);
          if(one.getUnitF()!=0){
              return false;
          }
        }
        for(int cnt=0;cnt<unit-1;cnt++){
          panelP=panelP+8;
          NBPanel one=(NBPanel)OnePanel.getComponent(panelP);
          one.setUnitF(unit);
          one.setBackground(col);
        }
        tmp.setBackground(col);
        tmp.setUnitF(unit);
        rbutton.setEnabled(false);
        jRadioButton7.setSelected(true);
    }else{
        // Picks maxSide as (panelP / 8 + 1) * 8, the first index after the clicked cell's row.
        // Every index from 0 to 63 falls into one branch, so this path always returns
        // setUnitSide's result.
        if(panelP>=0 && panelP<=7){
            return setUnitSide(8,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=8 && panelP<=15){
            return setUnitSide(16,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=16 && panelP<=23){
            return setUnitSide(24,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=24 && panelP<=31){
            return setUnitSide(32,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=32 && panelP<=39){
            return setUnitSide(40,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=40 && panelP<=47){
            return setUnitSide(48,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=48 && panelP<=55){
            return setUnitSide(56,panelP,unit,col,tmp,rbutton);
        }else if(panelP>=56 && panelP<=63){
            return setUnitSide(64,panelP,unit,col,tmp,rbutton);
        }
    }
    // Reached only after a successful vertical placement.
    return true;
  }

  /**
   * Ship placement is possible only while the start button is enabled.
   */
  void OnePanel_mouseClicked(MouseEvent e) {
    if(jButton2.isEnabled()==false)return;
    // The selection is null only until a button of buttonGroup2 is first selected. Afterwards
    // jRadioButton7 holds the selection between ships, and a click made then matches none of the
    // branches below and does nothing.
    ButtonModel bm = buttonGroup2.getSelection();
    if(bm == null){
        messageDialog("艦の配置を行ってください。");
        return;
    }
    // Each ship button maps to a length and a colour. A failed setUnit leaves the button enabled,
    // so the player can try another cell.
    if(jRadioButton3.isSelected()){
        if(setUnit(jRadioButton3,e,5,Color.orange)==false)return;
    }else if(jRadioButton4.isSelected()){
        if(setUnit(jRadioButton4,e,4,Color.pink)==false)return;
    }else if(jRadioButton5.isSelected()){
        if(setUnit(jRadioButton5,e,3,Color.yellow)==false)return;
    }else if(jRadioButton6.isSelected()){
        if(setUnit(jRadioButton6,e,2,Color.magenta)==false)return;
    }
  }

  /**
   * Writes one of ten fixed enemy fleets through unitF alone, so enemy ships stay black until hit.
   * Each case covers 17 distinct cells: ships of 5 and 4 cells, two 3-cell ships (3 and 31) and a
   * 2-cell ship. Numbers one apart run along a row, and numbers eight apart run down a column; for
   * example, 35, 43, 51 and 59 in case 0 are indexes 34, 42, 50 and 58, all in column 2. Cells
   * outside the fleet keep the unitF 0 written by rStart.
   */
  void enemyUnitSet(int selectMap){
      switch(selectMap){
        case 0:
            //空母   
            EnemyLinePanel28.setUnitF(5);EnemyLinePanel29.setUnitF(5);EnemyLinePanel30.setUnitF(5);EnemyLinePanel31.setUnitF(5);EnemyLinePanel32.setUnitF(5);
            //戦艦
            EnemyLinePanel35.setUnitF(4);EnemyLinePanel43.setUnitF(4);EnemyLinePanel51.setUnitF(4);EnemyLinePanel59.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel10.setUnitF(3);EnemyLinePanel18.setUnitF(3);EnemyLinePanel26.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel7.setUnitF(31);EnemyLinePanel15.setUnitF(31);EnemyLinePanel23.setUnitF(31);
            //駆逐艦
            EnemyLinePanel45.setUnitF(2);EnemyLinePanel46.setUnitF(2);
            break;
        case 1:
            //空母   
            EnemyLinePanel8.setUnitF(5);EnemyLinePanel16.setUnitF(5);EnemyLinePanel24.setUnitF(5);EnemyLinePanel32.setUnitF(5);EnemyLinePanel40.setUnitF(5);
            //戦艦
            EnemyLinePanel33.setUnitF(4);EnemyLinePanel41.setUnitF(4);EnemyLinePanel49.setUnitF(4);EnemyLinePanel57.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel1.setUnitF(3);EnemyLinePanel2.setUnitF(3);EnemyLinePanel3.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel62.setUnitF(31);EnemyLinePanel63.setUnitF(31);EnemyLinePanel64.setUnitF(31);
            //駆逐艦
            EnemyLinePanel28.setUnitF(2);EnemyLinePanel36.setUnitF(2);
            break;
        case 2:
            //空母   
            EnemyLinePanel27.setUnitF(5);EnemyLinePanel28.setUnitF(5);EnemyLinePanel29.setUnitF(5);EnemyLinePanel30.setUnitF(5);EnemyLinePanel31.setUnitF(5);
            //戦艦
            EnemyLinePanel36.setUnitF(4);EnemyLinePanel44.setUnitF(4);EnemyLinePanel52.setUnitF(4);EnemyLinePanel60.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel6.setUnitF(3);EnemyLinePanel14.setUnitF(3);EnemyLinePanel22.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel2.setUnitF(31);EnemyLinePanel10.setUnitF(31);EnemyLinePanel18.setUnitF(31);
            //駆逐艦
            EnemyLinePanel33.setUnitF(2);EnemyLinePanel34.setUnitF(2);
            break;
        case 3:
            //空母   
            EnemyLinePanel9.setUnitF(5);EnemyLinePanel17.setUnitF(5);EnemyLinePanel25.setUnitF(5);EnemyLinePanel33.setUnitF(5);EnemyLinePanel41.setUnitF(5);
            //戦艦
            EnemyLinePanel26.setUnitF(4);EnemyLinePanel27.setUnitF(4);EnemyLinePanel28.setUnitF(4);EnemyLinePanel29.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel52.setUnitF(3);EnemyLinePanel53.setUnitF(3);EnemyLinePanel54.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel38.setUnitF(31);EnemyLinePanel39.setUnitF(31);EnemyLinePanel40.setUnitF(31);
            //駆逐艦
            EnemyLinePanel7.setUnitF(2);EnemyLinePanel8.setUnitF(2);
            break;
        case 4:
            //空母   
            EnemyLinePanel51.setUnitF(5);EnemyLinePanel52.setUnitF(5);EnemyLinePanel53.setUnitF(5);EnemyLinePanel54.setUnitF(5);EnemyLinePanel55.setUnitF(5);
            //戦艦
            EnemyLinePanel18.setUnitF(4);EnemyLinePanel26.setUnitF(4);EnemyLinePanel34.setUnitF(4);EnemyLinePanel42.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel19.setUnitF(3);EnemyLinePanel20.setUnitF(3);EnemyLinePanel21.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel23.setUnitF(31);EnemyLinePanel31.setUnitF(31);EnemyLinePanel39.setUnitF(31);
            //駆逐艦
            EnemyLinePanel14.setUnitF(2);EnemyLinePanel22.setUnitF(2);
            break;
        case 5:
            //空母   
            EnemyLinePanel22.setUnitF(5);EnemyLinePanel30.setUnitF(5);EnemyLinePanel38.setUnitF(5);EnemyLinePanel46.setUnitF(5);EnemyLinePanel54.setUnitF(5);
            //戦艦
            EnemyLinePanel58.setUnitF(4);EnemyLinePanel59.setUnitF(4);EnemyLinePanel60.setUnitF(4);EnemyLinePanel61.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel6.setUnitF(3);EnemyLinePanel7.setUnitF(3);EnemyLinePanel8.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel32.setUnitF(31);EnemyLinePanel40.setUnitF(31);EnemyLinePanel48.setUnitF(31);
            //駆逐艦
            EnemyLinePanel25.setUnitF(2);EnemyLinePanel26.setUnitF(2);
            break;
        case 6:
            //空母   
            EnemyLinePanel10.setUnitF(5);EnemyLinePanel11.setUnitF(5);EnemyLinePanel12.setUnitF(5);EnemyLinePanel13.setUnitF(5);EnemyLinePanel14.setUnitF(5);
            //戦艦
            EnemyLinePanel27.setUnitF(4);EnemyLinePanel28.setUnitF(4);EnemyLinePanel29.setUnitF(4);EnemyLinePanel30.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel44.setUnitF(3);EnemyLinePanel45.setUnitF(3);EnemyLinePanel46.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel60.setUnitF(31);EnemyLinePanel61.setUnitF(31);EnemyLinePanel62.setUnitF(31);
            //駆逐艦
            EnemyLinePanel50.setUnitF(2);EnemyLinePanel58.setUnitF(2);
            break;
        case 7:
            //空母   
            EnemyLinePanel8.setUnitF(5);EnemyLinePanel16.setUnitF(5);EnemyLinePanel24.setUnitF(5);EnemyLinePanel32.setUnitF(5);EnemyLinePanel40.setUnitF(5);
            //戦艦
            EnemyLinePanel6.setUnitF(4);EnemyLinePanel14.setUnitF(4);EnemyLinePanel22.setUnitF(4);EnemyLinePanel30.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel4.setUnitF(3);EnemyLinePanel12.setUnitF(3);EnemyLinePanel20.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel2.setUnitF(31);EnemyLinePanel10.setUnitF(31);EnemyLinePanel18.setUnitF(31);
            //駆逐艦
            EnemyLinePanel57.setUnitF(2);EnemyLinePanel58.setUnitF(2);
            break;      
        case 8:
            //空母   
            EnemyLinePanel44.setUnitF(5);EnemyLinePanel45.setUnitF(5);EnemyLinePanel46.setUnitF(5);EnemyLinePanel47.setUnitF(5);EnemyLinePanel48.setUnitF(5);
            //戦艦
            EnemyLinePanel1.setUnitF(4);EnemyLinePanel9.setUnitF(4);EnemyLinePanel17.setUnitF(4);EnemyLinePanel25.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel29.setUnitF(3);EnemyLinePanel30.setUnitF(3);EnemyLinePanel31.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel34.setUnitF(31);EnemyLinePanel35.setUnitF(31);EnemyLinePanel36.setUnitF(31);
            //駆逐艦
            EnemyLinePanel15.setUnitF(2);EnemyLinePanel16.setUnitF(2);
            break;
        case 9:
            //空母   
            EnemyLinePanel15.setUnitF(5);EnemyLinePanel23.setUnitF(5);EnemyLinePanel31.setUnitF(5);EnemyLinePanel39.setUnitF(5);EnemyLinePanel47.setUnitF(5);
            //戦艦
            EnemyLinePanel19.setUnitF(4);EnemyLinePanel27.setUnitF(4);EnemyLinePanel35.setUnitF(4);EnemyLinePanel43.setUnitF(4);
            //巡洋艦Ａ
            EnemyLinePanel37.setUnitF(3);EnemyLinePanel45.setUnitF(3);EnemyLinePanel53.setUnitF(3);
            //巡洋艦Ｂ
            EnemyLinePanel33.setUnitF(31);EnemyLinePanel41.setUnitF(31);EnemyLinePanel49.setUnitF(31);
            //駆逐艦
            EnemyLinePanel63.setUnitF(2);EnemyLinePanel64.setUnitF(2);
            break;  
      }
  }
  
  /**
   * Shows a modal plain-message dialog over the applet and blocks until it closes. The returned
   * int is the dialog's default close operation, not the option the user chose.
   */
  int messageDialog(String msg){
      int optionType = JOptionPane.DEFAULT_OPTION;
      int messageType = JOptionPane.PLAIN_MESSAGE;
      JOptionPane pane = new JOptionPane(msg, optionType, messageType, null);
      JDialog dialog = pane.createDialog(getContentPane(), "状況確認");
      dialog.show();
      return dialog.getDefaultCloseOperation();
  }
  
  /**
   * Works like messageDialog but with a warning icon and a different title; it is used to report
   * the enemy's shots.
   */
  int EnemyMessageDialog(String msg){
      int optionType = JOptionPane.DEFAULT_OPTION;
      int messageType = JOptionPane.WARNING_MESSAGE;
      JOptionPane pane = new JOptionPane(msg, messageType, optionType, null);
      JDialog dialog = pane.createDialog(getContentPane(), "敵の反撃状況");
      dialog.show();
      return dialog.getDefaultCloseOperation();
  }
}

/*
 * Drives the navyblue game through its real Swing frame as a user would. start runs the game's
 * main method, takes the game panel from the showing frame, and starts a background thread that
 * records each dialog and answers it with OK. Clicks and button presses go through user on the
 * event thread, so each helper returns only after the dialogs its action raised are closed, and
 * messages then reads their texts in order. Tests place the own fleet, start the battle and fire
 * at enemy cells, then check cell codes, colours, counters and dialog texts. The win and loss
 * tests end with assertSetup, which checks that the board has returned to setup.
 */
package jp.ne.jalrazo.karamawariproject.navyblue;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class navyblueTest {
  navyblue nb;
  JFrame frame;
  // Every dialog the game showed, in order; each is closed with OK as soon as it shows.
  final List<JDialog> dialogs = new CopyOnWriteArrayList<>();
  /**
   * Cleared by stop to end the closer's loop; volatile so the closer thread sees the change made
   * on the test thread.
   */
  volatile boolean closing = true;
  final Thread closer = new Thread(() -> {
    while(closing){
      for(Window w : Window.getWindows()){
        // The contains check records and answers a dialog only the first time it is seen showing,
        // so a dialog still closing on the next 20 ms pass is not answered twice.
        if(w instanceof JDialog && w.isShowing() && !dialogs.contains(w)){
          dialogs.add((JDialog)w);
          JOptionPane pane = pane((JDialog)w);
          // Setting the pane's value on the event thread ends the game's modal wait, which lets
          // the blocked action, and with it user, return.
          SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
        }
      }
      // An interrupt ends the thread at once instead of polling on.
      try { Thread.sleep(20); } catch(InterruptedException e) { return; }
    }
  });

  @BeforeEach
  void start() {
    navyblue.main(new String[0]);
    // Frames disposed by earlier tests are no longer showing, so only the frame main just opened
    // is taken.
    for(Frame f : Frame.getFrames()){
      if(f.isShowing())frame=(JFrame)f;
    }
    nb = (navyblue)frame.getContentPane().getComponent(0);
    // Started only after nb is found, so every dialog from the test's first action on is recorded.
    closer.start();
  }

  @AfterEach
  void stop() throws InterruptedException {
    closing = false;
    // join waits for the closer's last pass, so no dialog handling overlaps the frame's disposal.
    closer.join();
    frame.dispose();
  }

  static JOptionPane pane(JDialog dialog){
    return (JOptionPane)dialog.getContentPane().getComponent(0);
  }

  List<String> messages(){
    List<String> list = new ArrayList<>();
    for(JDialog d : dialogs)list.add((String)pane(d).getMessage());
    return list;
  }

  // Runs a user's action on the event thread, as a real click does, and waits until its dialogs
  // are closed.
  void user(Runnable action){
    try {
      // invokeAndWait blocks until action ends, and an action that shows a modal dialog ends only
      // once the closer answers it, so callers see the state after every dialog.
      SwingUtilities.invokeAndWait(action);
    }
    catch(Exception e) {
      // An interrupt, or an exception thrown by action, arrives wrapped and is rethrown unchecked,
      // so tests need no throws clause.
      throw new RuntimeException(e);
    }
  }

  void press(AbstractButton button){
    user(button::doClick);
  }

  // A user's click at x, y of the grid, which is a gap between its cells or the cell there.
  void click(NBPanel grid, int x, int y){
    // dispatchEvent hands the click straight to the grid's listeners with click count 1 and no
    // modifiers, without going through the system event queue.
    user(() -> grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false)));
  }

  // A user's click in the middle of the grid's cell at index.
  void click(NBPanel grid, int index){
    Component cell = grid.getComponent(index);
    // For a cell at x 60, y 120 sized 20 by 20, the click lands at 70, 130, inside the cell and
    // clear of any gap.
    click(grid, cell.getX()+cell.getWidth()/2, cell.getY()+cell.getHeight()/2);
  }

  NBPanel cell(NBPanel grid, int index){
    return (NBPanel)grid.getComponent(index);
  }

  int[] codes(NBPanel grid){
    int[] codes = new int[64];
    // Index i runs across rows of eight, so i/8 is the row, which the enemy fleet test relies on.
    for(int i=0;i<64;i++)codes[i]=cell(grid, i).getUnitF();
    return codes;
  }

  // Indices of the enemy cells whose code is, or with ship false is not, code.
  List<Integer> enemyCells(int code, boolean ship){
    List<Integer> list = new ArrayList<>();
    for(int i=0;i<64;i++){
      // Comparing the equality with ship picks either side: enemyCells(0, true) gives the free
      // cells to fire at, enemyCells(0, false) the ship cells.
      if((cell(nb.EnemyPanel, i).getUnitF()==code)==ship)list.add(i);
    }
    return list;
  }

  void place(JRadioButton ship, int index){
    // The ship is chosen first because a click with no ship chosen only raises a dialog; the ship
    // runs down unless jRadioButton2 was pressed.
    press(ship);
    click(nb.OnePanel, index);
  }

  // Places the four ships down columns 0 to 3 from the top row.
  void placeFleet(){
    place(nb.jRadioButton3, 0);
    place(nb.jRadioButton4, 1);
    place(nb.jRadioButton5, 2);
    place(nb.jRadioButton6, 3);
  }

  // Marks every own cell without a ship as the enemy's miss does, with chakudanF alone, so each
  // further enemy shot hits a ship cell.
  void missEmptyOwnCells(){
    for(int i=0;i<64;i++){
      if(cell(nb.OnePanel, i).getUnitF()==0)cell(nb.OnePanel, i).setChakudanF(true);
    }
  }

  void fireAt(int index){
    click(nb.EnemyPanel, index);
    // The target is clicked before firing because pressing jButton1 with no target only shows a
    // prompt.
    press(nb.jButton1);
  }

  void assertSetup(){
    assertEquals("5", nb.jTextField3.getText());
    assertEquals("4", nb.jTextField4.getText());
    assertFalse(nb.jButton1.isEnabled());
    assertTrue(nb.jButton2.isEnabled() && nb.jRadioButton1.isEnabled() && nb.jRadioButton3.isEnabled() && nb.jRadioButton6.isEnabled());
    assertArrayEquals(new int[64], codes(nb.EnemyPanel));
    assertArrayEquals(new int[64], codes(nb.OnePanel));
    for(int i=0;i<64;i++){
      assertEquals(Color.black, cell(nb.EnemyPanel, i).getBackground());
      assertEquals(new Color(216,208,200), cell(nb.OnePanel, i).getBackground());
      assertFalse(cell(nb.OnePanel, i).getAttackF() || cell(nb.OnePanel, i).getChakudanF());
    }
  }

  @Test
  void startShowsTheBoardAndReadsSystemProperties() {
    System.setProperty("navyblue.test", "yes");
    assertTrue(nb.isShowing());
    assertEquals(new Dimension(550, 500), nb.getSize());
    assertEquals(64, nb.EnemyPanel.getComponentCount());
    assertTrue(nb.EnemyPanel.isShowing() && nb.OnePanel.isShowing() && nb.StatusPanel.isShowing());
    assertEquals("発射", nb.jButton1.getText());
    assertFalse(nb.jButton1.isEnabled());
    assertTrue(nb.jButton2.isEnabled());
    // getParameter returns the system property set above, and for an unset name the default passed
    // in.
    assertEquals("yes", nb.getParameter("navyblue.test", "no"));
    assertEquals("no", nb.getParameter("navyblue.absent", "no"));
  }

  @Test
  void placementColoursShipsAndRefusesThoseThatLeaveOrCross() {
    // Clicking before any ship is chosen raises the only dialog of this test.
    click(nb.OnePanel, 0);
    assertEquals(List.of("艦の配置を行ってください。"), messages());
    // Down from cell 8, the carrier takes one cell in each of rows 1 to 5.
    place(nb.jRadioButton3, 8);
    for(int i : new int[]{8, 16, 24, 32, 40}){
      assertEquals(5, cell(nb.OnePanel, i).getUnitF());
      assertEquals(Color.orange, cell(nb.OnePanel, i).getBackground());
    }
    assertFalse(nb.jRadioButton3.isEnabled());
    // jRadioButton2 switches to across, so the next ship fills cells 1 to 4 of row 0.
    press(nb.jRadioButton2);
    place(nb.jRadioButton4, 1);
    for(int i=1;i<=4;i++)assertEquals(Color.pink, cell(nb.OnePanel, i).getBackground());
    assertFalse(nb.jRadioButton4.isEnabled());
    int[] placed = codes(nb.OnePanel);
    // Across out of row 6, across onto the battleship, down out of the grid, down onto the carrier.
    place(nb.jRadioButton5, 54);
    place(nb.jRadioButton6, 0);
    press(nb.jRadioButton1);
    place(nb.jRadioButton5, 48);
    place(nb.jRadioButton5, 0);
    // Each refused ship changes no cell, keeps its button enabled and raises no dialog.
    assertArrayEquals(placed, codes(nb.OnePanel));
    assertTrue(nb.jRadioButton5.isEnabled() && nb.jRadioButton6.isEnabled());
    assertEquals(1, dialogs.size());
  }

  @Test
  void battleStartsOnlyOnceAllShipsArePlaced() {
    place(nb.jRadioButton3, 0);
    place(nb.jRadioButton4, 1);
    place(nb.jRadioButton5, 2);
    // With only three ships placed, the start button shows a notice and leaves fire disabled.
    press(nb.jButton2);
    assertEquals(List.of("艦の配置が終了していません"), messages());
    assertFalse(nb.jButton1.isEnabled());
    place(nb.jRadioButton6, 3);
    press(nb.jButton2);
    assertTrue(nb.jButton1.isEnabled());
    assertFalse(nb.jButton2.isEnabled());
    assertEquals("5", nb.jTextField3.getText());
    assertEquals("4", nb.jTextField4.getText());
    // Starting lays out the enemy fleet, 17 cells in all.
    assertEquals(17, enemyCells(0, false).size());
  }

  @Test
  void everyEnemyFleetHasFiveStraightShipsOnSeventeenCells() {
    int[] codes = {5, 4, 3, 31, 2};
    int[] lengths = {5, 4, 3, 3, 2};
    // Fleets 0 to 9 are laid out one after another on the same panel.
    for(int map=0;map<10;map++){
      nb.rStart(0);
      nb.enemyUnitSet(map);
      assertEquals(17, enemyCells(0, false).size(), "fleet "+map);
      for(int s=0;s<5;s++){
        List<Integer> ship = enemyCells(codes[s], true);
        assertEquals(lengths[s], ship.size(), "fleet "+map+" code "+codes[s]);
        // Every ship has at least two cells, so its step comes from the first two.
        int first = ship.get(0), step = ship.get(1)-first;
        for(int i=0;i<ship.size();i++)assertEquals(first+i*step, ship.get(i), "fleet "+map+" code "+codes[s]);
        // A step of 1 must stay in one row: cells 6, 7, 8 step by 1 but start in row 0 and end in
        // row 1, so they are rejected.
        assertTrue(step==8 || (step==1 && first/8==ship.get(ship.size()-1)/8), "fleet "+map+" code "+codes[s]);
      }
    }
  }

  @Test
  void targetingAndFiringMarkHitsMissesAndSunkShips() {
    placeFleet();
    press(nb.jButton2);
    press(nb.jButton1);
    assertEquals(List.of("攻撃目標を選択して下さい"), messages());
    // The lowest free enemy cell, which is certain to miss.
    int empty = enemyCells(0, true).get(0);
    Component target = cell(nb.EnemyPanel, empty);
    click(nb.EnemyPanel, empty);
    // Selecting a cell greys it and shows its centre in the two coordinate fields.
    assertEquals(Color.gray, target.getBackground());
    assertEquals(Integer.toString(target.getX()+target.getWidth()/2), nb.jTextField1.getText());
    assertEquals(Integer.toString(target.getY()+target.getHeight()/2), nb.jTextField2.getText());
    // Clicking the selected cell again deselects it and clears the fields.
    click(nb.EnemyPanel, empty);
    assertEquals("", nb.jTextField1.getText());
    click(nb.EnemyPanel, empty+1);
    // A click just left of cell 1 in the top row falls in a gap, which drops the selection made at
    // empty+1.
    click(nb.EnemyPanel, cell(nb.EnemyPanel, 1).getX()-1, 5);
    assertEquals("", nb.jTextField1.getText() + nb.jTextField2.getText());
    // After each shot the player's result comes first among the new messages, then the enemy's
    // reply.
    int shots = dialogs.size();
    fireAt(empty);
    assertEquals("外れました！！", messages().get(shots));
    assertEquals(Color.darkGray, target.getBackground());
    List<Integer> destroyer = enemyCells(2, true);
    fireAt(destroyer.get(0));
    assertEquals(Color.red, cell(nb.EnemyPanel, destroyer.get(0)).getBackground());
    // One hit marks the cell red but leaves the enemy ship count unchanged.
    assertEquals("5", nb.jTextField3.getText());
    shots = dialogs.size();
    fireAt(destroyer.get(1));
    assertEquals(List.of("命中！！", "駆逐艦を撃沈しました！！"), messages().subList(shots, shots+2));
    assertEquals("4", nb.jTextField3.getText());
  }

  @Test
  void enemyFiresBackAtOneOwnCellWithAWarningAndOneOkButton() {
    placeFleet();
    press(nb.jButton2);
    fireAt(enemyCells(0, true).get(0));
    List<NBPanel> fired = new ArrayList<>();
    for(int i=0;i<64;i++){
      if(cell(nb.OnePanel, i).getChakudanF())fired.add(cell(nb.OnePanel, i));
    }
    // Each enemy reply marks exactly one own cell with chakudanF.
    assertEquals(1, fired.size());
    JDialog last = dialogs.get(dialogs.size()-1);
    boolean hit = fired.get(0).getUnitF()!=0;
    assertEquals(hit ? "被弾しました！！" : "外れました！！", pane(last).getMessage());
    assertEquals(hit, fired.get(0).getBackground()==Color.red);
    assertEquals("敵の反撃状況", last.getTitle());
    assertEquals(JOptionPane.WARNING_MESSAGE, pane(last).getMessageType());
    assertEquals(JOptionPane.DEFAULT_OPTION, pane(last).getOptionType());
    missEmptyOwnCells();
    for(int shot=1;shot<=4;shot++)fireAt(enemyCells(0, true).get(shot));
    int hits = 0;
    for(int i=0;i<64;i++){
      if(cell(nb.OnePanel, i).getAttackF())hits++;
    }
    // A hit on the first reply adds one to the four hits that are certain once empty cells are
    // marked.
    assertEquals(hit ? 5 : 4, hits);
  }

  @Test
  void sinkingTheWholeEnemyFleetWinsAndReturnsToSetup() {
    placeFleet();
    press(nb.jButton2);
    // Shots at all 17 enemy ship cells sink the whole fleet.
    for(int i : enemyCells(0, false))fireAt(i);
    assertEquals("敵を殲滅しました。\n我々の勝利です！！", messages().get(dialogs.size()-1));
    assertSetup();
  }

  @Test
  void losingTheWholeOwnFleetLosesAndReturnsToSetup() {
    placeFleet();
    press(nb.jButton2);
    missEmptyOwnCells();
    List<Integer> empty = enemyCells(0, true);
    // With every own empty cell marked, each reply hits, so 13 shots leave one ship and the 14th
    // hits the last of the 14 own ship cells.
    for(int shot=0;shot<13;shot++)fireAt(empty.get(shot));
    assertEquals("1", nb.jTextField4.getText());
    fireAt(empty.get(13));
    assertEquals("艦隊が殲滅しました！！\n我々の敗北です", messages().get(dialogs.size()-1));
    assertSetup();
  }
}

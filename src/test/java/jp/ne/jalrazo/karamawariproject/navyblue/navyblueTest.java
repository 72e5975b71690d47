package jp.ne.jalrazo.karamawariproject.navyblue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class navyblueTest {
  navyblue nb;
  JFrame frame;
  // Every dialog the game showed, in order; each is closed with OK as soon as it shows.
  final List<JDialog> dialogs = new CopyOnWriteArrayList<>();
  volatile boolean closing = true;
  final Thread closer = new Thread(() -> {
    while(closing){
      for(Window w : Window.getWindows()){
        if(w instanceof JDialog && w.isShowing() && !dialogs.contains(w)){
          dialogs.add((JDialog)w);
          JOptionPane pane = pane((JDialog)w);
          SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.OK_OPTION));
        }
      }
      try { Thread.sleep(20); } catch(InterruptedException e) { return; }
    }
  });

  @BeforeEach
  void start() {
    navyblue.main(new String[0]);
    for(Frame f : Frame.getFrames()){
      if(f.isShowing())frame=(JFrame)f;
    }
    nb = (navyblue)frame.getContentPane().getComponent(0);
    closer.start();
  }

  @AfterEach
  void stop() throws InterruptedException {
    closing = false;
    closer.join();
    frame.dispose();
  }

  static JOptionPane pane(JDialog dialog){
    return (JOptionPane)dialog.getContentPane().getComponent(0);
  }

  // A user's click in the middle of the grid's cell at index.
  void click(NBPanel grid, int index){
    Component cell = grid.getComponent(index);
    grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_CLICKED, 0, 0, cell.getX()+cell.getWidth()/2, cell.getY()+cell.getHeight()/2, 1, false));
  }

  // Places the four ships down columns 0 to 3 from the top row.
  void placeFleet(){
    nb.jRadioButton3.doClick(); click(nb.OnePanel, 0);
    nb.jRadioButton4.doClick(); click(nb.OnePanel, 1);
    nb.jRadioButton5.doClick(); click(nb.OnePanel, 2);
    nb.jRadioButton6.doClick(); click(nb.OnePanel, 3);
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
    assertEquals("yes", nb.getParameter("navyblue.test", "no"));
    assertEquals("no", nb.getParameter("navyblue.absent", "no"));
  }

  @Test
  void enemyRepliesWithAWarningAndOneOkButton() {
    placeFleet();
    nb.jButton2.doClick();
    click(nb.EnemyPanel, 0);
    nb.jButton1.doClick();
    JDialog last = dialogs.get(dialogs.size()-1);
    assertEquals("敵の反撃状況", last.getTitle());
    assertEquals(JOptionPane.WARNING_MESSAGE, pane(last).getMessageType());
    assertEquals(JOptionPane.DEFAULT_OPTION, pane(last).getOptionType());
  }
}

package jp.ne.jalrazo.karamawariproject.navyblue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

public class navyblueTest {

  @Test
  void startShowsTheBoardAndReadsSystemProperties() {
    System.setProperty("navyblue.test", "yes");
    navyblue.main(new String[0]);
    JFrame frame = null;
    for(Frame f : Frame.getFrames()){
      if(f.isShowing() && f instanceof JFrame)frame=(JFrame)f;
    }
    navyblue applet = (navyblue)frame.getContentPane().getComponent(0);
    assertTrue(applet.isShowing());
    assertEquals(new Dimension(550, 500), applet.getSize());
    assertEquals(64, applet.EnemyPanel.getComponentCount());
    assertTrue(applet.EnemyPanel.isShowing() && applet.OnePanel.isShowing() && applet.StatusPanel.isShowing());
    assertEquals("発射", applet.jButton1.getText());
    assertFalse(applet.jButton1.isEnabled());
    assertTrue(applet.jButton2.isEnabled());
    assertEquals("yes", applet.getParameter("navyblue.test", "no"));
    assertEquals("no", applet.getParameter("navyblue.absent", "no"));
    frame.dispose();
  }
}

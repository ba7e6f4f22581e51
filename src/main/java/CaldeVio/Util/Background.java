package CaldeVio.Util;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Background extends JPanel {

    JFrame frame;
    String url;
    BufferedImage bi;
    boolean relative;

    public Background(JFrame frame, String url, boolean relative) {
        super();
        this.frame = frame;
        this.url = url;
        this.relative = relative;
    }

    @Override
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The image loads on the first paint, which draws it too. A relative image is scaled
        // once, to the size at that first paint.
        if (bi == null) {
            if (relative) {
                bi = (AppView.resizeImage(AppView.loadImage(url),
                        this.getWidth(),
                        this.getHeight()));
            } else {
                bi = AppView.loadImage(url);
            }
        }
        g.drawImage(bi, 0, 0, null);
    }
}

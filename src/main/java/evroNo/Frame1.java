/*
 * Shows a window that draws images from file paths in a grid of up to five rows by six columns,
 * each image scaled to fit its cell and outlined. main sets up the frame, then stores each pair of
 * command-line arguments as a concept value and an image path in two parallel vectors before
 * showing it. On every repaint, drawImages works out the cell size from the facet size, then
 * loads, scales and waits for each image in turn. Paths past the thirtieth are never drawn.
 */
package evroNo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class Frame1 extends Frame {
    
    int nbLines = 5 ;// number of lines
    int nbColumns = 6 ;// number of columns

    int imageWidth = 0 ;
    int imageHeight = 0 ;
    
    int startingX = 130 ;
    int startingY = 40 ; 
    
    int currentWidth = 800 ;//the width of the facet
     int currentHeight = 730 ;// the height of the facet
    
    int distanceToRight = 30;
    int distanceToDown = 180 ;

    /**
     * Kept in step with conceptImageRef, so entry i of each vector belongs to the same concept.
     */
    Vector conceptValues = new Vector() ;//contain the concept values
    Vector conceptImageRef = new Vector() ;//contain concept's image file 

 
    
    
    // set the size of the facet
    public void setFacetSize(int width, int height)
    {
        currentWidth = width;
        currentHeight = height;
    }
    
    //add one concept value and its image file
    public void addOneConceptValues(Vector concept)
    {
        conceptValues.add(concept.elementAt(0));
        conceptImageRef.add(concept.elementAt(1));
    }
    public void setConceptValues(Vector concepts)
    {
    	// The argument must hold the values vector at index 0 and the paths vector at index 1;
    	// both are stored by reference.
    	conceptValues = (Vector)concepts.elementAt(0);
    	conceptImageRef = (Vector)concepts.elementAt(1);
    	
    }

    //draw images in cartesian rep
    public void drawImages(Graphics g)
    {
        int x = startingX ;
        int y = startingY ;
        
        int imageIndex = 0 ; //index of the current image
        int column = 1 ;//column 1 to 6
       String file ;   
       Image img = null ;
       Image reducedImage = null;  
       
       // With the default 800 by 730 facet, cells are (800-130-30)/6 = 106 wide and (730-40-180)/5
       // = 102 high, using integer division.
       imageWidth = (currentWidth - startingX - distanceToRight) / nbColumns ;
       imageHeight = (currentHeight - startingY - distanceToDown) / nbLines ;
       
       g.setColor(Color.black) ;
       g.setFont(new Font("Helvetica", Font.PLAIN, 18));
       for(int i = 1 ; i <= nbLines ; i ++)
       {
        // Ends the row when its six cells are full or the paths run out; imageIndex carries over
        // between rows.
        while(column <= nbColumns && imageIndex < conceptImageRef.size())
        {
            try
            {
                file = (String) conceptImageRef.elementAt(imageIndex);
                img = Toolkit.getDefaultToolkit().getImage(file) ;
                reducedImage = img.getScaledInstance(imageWidth, imageHeight, Image.SCALE_SMOOTH) ;
                reducedImage.flush() ;
                // Drawing passes no image observer, so the tracker blocks until the scaled image
                // has loaded; otherwise drawImage could draw nothing.
                MediaTracker tracker = new MediaTracker(this) ;
                tracker.addImage(reducedImage, 0) ;
                tracker.waitForID(0) ;
                g.drawImage(reducedImage, x, y, null) ;
                
                g.drawRect(x, y, imageWidth, imageHeight) ;
            }
           catch(Exception e)
           {
               // A failure on one image is printed and the loop goes on; x and imageIndex still
               // advance, so later images keep their cells.
               e.printStackTrace() ;
           }
           column++ ;
           imageIndex++ ;
           x = x + imageWidth;
        }
        y = y + imageHeight ;
        x = startingX ;
        column = 1 ;
       }
    
    }

    public void paint(Graphics g)
    {
        drawImages(g) ;
    }
    public void initComponents() throws Exception {

        setSize(new Dimension(850, 750));
        setLayout(null);
        setTitle("evroNo.Frame1");
        setLocation(new Point(100, 100));
    
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                thisWindowClosing(e);
            }
        });
    }

   private boolean mShown = false ;
   /**
    * Runs once the native window exists and moves each child down by the top inset, since the null
    * layout places children from the frame's outer corner; mShown keeps the shift from being
    * applied twice.
    */
   public void addNotify()
   {
       super.addNotify();
       if(mShown)
        return ;
           Insets insets = getInsets() ;
           Component components[] = getComponents() ;
           for(int i = 0 ; i < components.length ; i ++)
           {
               Point point = components[i].getLocation() ;
               point.move(point.x, point.y + insets.top) ;
               components[i].setLocation(point) ;               
           }
           mShown = true ;
   }
    
    void thisWindowClosing(WindowEvent e) {
      // Closing the window ends the whole program.
      setVisible(false);
      dispose();
      System.exit(0);
    }

    public static void main(String[] args) throws Exception
    {
        Frame1 frame = new Frame1() ;
        frame.initComponents() ;
        // Reads arguments in pairs, value first and then path; with five arguments, pairs 0-1 and
        // 2-3 are used and the last one is ignored.
        for(int i = 0 ; i + 1 < args.length ; i += 2)
        {
            Vector concept = new Vector() ;
            concept.add(args[i]) ;
            concept.add(args[i + 1]) ;
            frame.addOneConceptValues(concept) ;
        }
        frame.setVisible(true) ;
    }

}

/*
 * Builds a clickable text menu from applet parameters, with one AWT label per semicolon-separated
 * item, laid out in a single column or row. readParameters fills the parallel vectors of label
 * text, URL and target, and sets the colors and fonts that init then applies to each label. Mouse
 * handlers swap a label between its normal and hover look, show the item's URL in the status bar
 * on hover, and open it on click. Items are matched to their URL and target by comparing label
 * text against labelTexts.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class MenuApplet extends Applet implements MouseListener{
	

	int fontSize;
	int fontSize2;
	/**
	 * Number of menu items, taken from the TextToDisplay token count; it sizes the grid and bounds
	 * every lookup loop.
	 */
	int itemCount;
	int fontStyle;
	int fontStyle2;
	int alignment;
	Font normalFont;
	Font hoverFont;

	
	String textToDisplay;
	String fontSizeParam;
	String fontSize2Param;
	String fontName;
	String fontStyleParam;
	String fontStyle2Param;
	String position;
	
	/**
	 * labelTexts, labels, urls and targets are parallel: index i in each refers to the same menu
	 * item.
	 */
	Vector labelTexts;
	Vector labels;
	Vector urls;
	Vector targets;
	

	Color bgColor1;
	Color bgColor2;
	Color textColor1;
	Color textColor2;
	

	Label currentLabel;
	


	/**
	 * readParameters must run after the vectors exist and before the layout, because it sets
	 * itemCount, position and the colors used below.
	 */
	public void init()
	{
		int i;
        


		labelTexts = new Vector(10,10);
		labels = new Vector(10,10);
		urls = new Vector(10,10);
		targets = new Vector(10,10);
        
		readParameters();
	
	
		// Any Position value other than Vertical, in any case, gives a single row with itemCount
		// columns.
		if(position.equalsIgnoreCase("Vertical"))
			setLayout(new GridLayout(itemCount,1));
		else
			setLayout(new GridLayout(1,itemCount));
    	
		setBackground(bgColor1);
		normalFont=new Font(fontName, fontStyle, fontSize);
		hoverFont=new Font(fontName, fontStyle2, fontSize2);

		
		// Labels are added in token order, so the grid shows items in the same order as
		// TextToDisplay.
		for(i=0;i<itemCount;i++)
		{
			currentLabel=(Label)labels.elementAt(i);
			currentLabel.addMouseListener(this);
			currentLabel.setFont(normalFont);		
			currentLabel.setBackground(bgColor1);
			currentLabel.setForeground(textColor1);
			
			add(currentLabel);
		}
		
		
	}//init()
	
	/**
	 * Alignment is read first because createLabels passes it to each new Label; moving it later
	 * would leave alignment at its default of 0.
	 */
	public void readParameters()
	{
		
    	String txt;
    	int i;
    	
    	txt=getParameter("Alignment");
    	if(txt==null)alignment=Label.CENTER;
    	else
    	{
    		if(txt.equalsIgnoreCase("CENTER"))
    			alignment=Label.CENTER;
    		else if (txt.equalsIgnoreCase("LEFT"))
    			alignment=Label.LEFT;
    		else if (txt.equalsIgnoreCase("RIGHT"))
    			alignment=Label.RIGHT;
    		else alignment=Label.CENTER;
    	}//else
    	
    	textToDisplay=getParameter("TextToDisplay");
    	// With the default text, three labels share the same text, so each click or hover matches
    	// all three indexes.
    	if(textToDisplay==null)textToDisplay="Java;Java;Java";
    	itemCount=createLabels(textToDisplay,labelTexts);
    	
    	textToDisplay=getParameter("URLtoDisplay");
    	if(textToDisplay==null)textToDisplay="http://www.menu.example/home.html;http://www.menu.example/home.html;http://www.menu.example/home.html";
    	// A count mismatch is only printed; the missing or extra URLs stay in the vector as
    	// parsed.
    	if(itemCount!=parseTokens(textToDisplay,urls))
    		System.out.println("number of Strings not equal with number of URLs, please check parameters");
 	
    	position=getParameter("Position");
    	if(position==null)position="Vertical";
    	
    	String temp=getParameter("Target");
    	// A given Target string is always tokenized into targets; only an absent one fills in
    	// _blank for each item.
    	if(temp!=null && parseTokens(temp,targets)!=itemCount)
    		System.out.println("number of targets not equal with number of URLs, please check parameters");
    	if (temp==null)
    		for(i=0;i<itemCount;i++)
    			targets.addElement("_blank");
    	
    	fontSizeParam=getParameter("FontSize");
    	if(fontSizeParam==null)fontSize=16;
    	else fontSize=Integer.parseInt(fontSizeParam);
 
    	fontSize2Param=getParameter("FontSize2");
    	if(fontSize2Param==null)fontSize2=18;
    	else fontSize2=Integer.parseInt(fontSize2Param);
    	
    	fontStyleParam=getParameter("FontStyle");
    	if(fontStyleParam==null)fontStyle=Font.BOLD;
    	else
    	{
    		if(fontStyleParam.equalsIgnoreCase("PLAIN"))
    			fontStyle=Font.PLAIN;
    		else if (fontStyleParam.equalsIgnoreCase("BOLD"))
    			fontStyle=Font.BOLD;
    		else if (fontStyleParam.equalsIgnoreCase("ITALIC"))
    			fontStyle=Font.ITALIC;
    		else if (fontStyleParam.equalsIgnoreCase("BOLDandITALIC"))
    			fontStyle=Font.BOLD + Font.ITALIC;
    		else fontStyle=Font.BOLD;
    	}//else
    	
    	fontStyle2Param=getParameter("FontStyle2");
    	if(fontStyle2Param==null)fontStyle2=Font.BOLD;
    	else
    	{
    		if(fontStyle2Param.equalsIgnoreCase("PLAIN"))
    			fontStyle2=Font.PLAIN;
    		else if (fontStyle2Param.equalsIgnoreCase("BOLD"))
    			fontStyle2=Font.BOLD;
    		else if (fontStyle2Param.equalsIgnoreCase("ITALIC"))
    			fontStyle2=Font.ITALIC;
    		else if (fontStyle2Param.equalsIgnoreCase("BOLDandITALIC"))
    			fontStyle2=Font.BOLD + Font.ITALIC;
    		else fontStyle2=Font.BOLD;
    	}//else
     	
    	fontName=getParameter("FontName");
    	if(fontName==null)fontName="TimesRoman";
     	
    	//get bgCOLOR1
    	String bgValue1=getParameter("bgCOLOR1");
    	if(bgValue1==null)bgColor1=Color.white;
    	else
    	{
    		bgColor1=parseColor(bgValue1);
    		if(bgColor1==null)
    			bgColor1=Color.white;
    	}//else
    	
    	//get bgCOLOR2
    	bgValue1=getParameter("bgCOLOR2");
    	if(bgValue1==null)bgColor2=Color.red;
    	else
    	{
    		bgColor2=parseColor(bgValue1);
    		if(bgColor2==null)
    			bgColor2=Color.red;
    	}//else
    	
  
    	
    	//get textCOLOR1
    	bgValue1=getParameter("textCOLOR1");
    	if(bgValue1==null)textColor1=Color.black;
    	else
    	{
    		textColor1=parseColor(bgValue1);
    		if(textColor1==null)
    			textColor1=Color.black;
    	}//else
    	
    	
    	//get textCOLOR2
    	bgValue1=getParameter("textCOLOR2");
    	if(bgValue1==null)textColor2=Color.black;
    	else
    	{
    		textColor2=parseColor(bgValue1);
    		if(textColor2==null)
    			textColor2=Color.black;
    	}//else

    	// all colors turn black unless the Author and Email parameters match the expected values
    	String ss=getParameter("Author");
    		                            
		// This check comes after all four color parameters, so a failed match overrides any parsed
		// color.
		if(ss==null)
		{
			textColor1=Color.black;
			textColor2=Color.black;
			bgColor1=Color.black;
			bgColor2=Color.black;
		}//
		else
		{
			if(!ss.equals("Jane Doe"))
			{
				textColor1=Color.black;
				textColor2=Color.black;
				bgColor1=Color.black;
				bgColor2=Color.black;
			}//if()
		}//else
		
		ss=getParameter("Email");
		if(ss==null)
		{
			textColor1=Color.black;
			textColor2=Color.black;
			bgColor1=Color.black;
			bgColor2=Color.black;
		}//
		else
		{
			if(!ss.equals("jane.doe@mail.example"))
			{
				textColor1=Color.black;
				textColor2=Color.black;
				bgColor1=Color.black;
				bgColor2=Color.black;
			}//if()
		}//else
	

    	
	}//readParameters()
	
	/**
	 * Expects "r,g,b": for "255, 128,0" the first comma at index 3 gives red 255, the text between
	 * first and last comma gives 128, and the rest gives 0. With one comma, first and last comma
	 * coincide and the green substring throws, giving null; values outside 0 to 255 make the Color
	 * constructor throw, also giving null.
	 */
	public Color parseColor(String s)
	{
		int red,green,blue;
	   
		try
		{
			red=Integer.parseInt(s.substring(0,s.indexOf(",")).trim());
			green=Integer.parseInt(s.substring(s.indexOf(",")+1,s.lastIndexOf(",")).trim());		
			blue=Integer.parseInt(s.substring(s.lastIndexOf(",")+1).trim());
		}//try
		catch(NumberFormatException | StringIndexOutOfBoundsException e)
		{
			System.out.println("can't convert to integer, Switching to default colors"+e);
			return null;
		}//catch
		try
		{
			return new Color(red,green,blue);
		}
		catch(IllegalArgumentException e)
		{
			System.out.println("can't create new color, Switching to default colors"+e);
			return null;
		}
	}//parseColor()
	
	
	/**
	 * Adds a Label to the labels field as well as the text to labs, and returns the token count;
	 * empty tokens between adjacent semicolons are skipped by StringTokenizer.
	 */
	public int createLabels(String text,Vector labs)
	{
		
		StringTokenizer st = new StringTokenizer(text,";",false);
		int i = 0;
		while (st.hasMoreTokens())
		{
			String currentLabel = st.nextToken().trim();
			labels.addElement(new Label(currentLabel,alignment));		
			labs.addElement(currentLabel);
			++i;
		}//while()
		
		return i;
	}//createLabels()
	
	/**
	 * Same tokenizing as createLabels but stores only the trimmed strings; callers compare the
	 * returned count with itemCount.
	 */
	public int parseTokens(String text,Vector labs)
	{
		
		StringTokenizer st = new StringTokenizer(text,";",false);
		int i = 0;
		while (st.hasMoreTokens())
		{
					
			labs.addElement(st.nextToken().trim());
			++i;
		}//while()
		
		return i;
	}//parseTokens()
	
	
	/**
	 * Drawing is left to the child labels, so nothing is painted here.
	 */
	public void paint(Graphics g)
	{
		
	}
	
    /**
     * Every index whose text equals the clicked label opens its own URL and target, so duplicate
     * texts cause several showDocument calls.
     */
    public void mouseClicked(MouseEvent e){ 

    	String text=((Label)e.getSource()).getText();
    	
    	for(int i=0;i<itemCount;i++)
    	{
    		if(text.equals(labelTexts.elementAt(i)))
    		{
    			try
    			{
        			URL url=new URL((String)urls.elementAt(i));
        			getAppletContext().showDocument(url,(String)targets.elementAt(i));
    			}//try
    			catch(MalformedURLException ee)
    			{
    				System.out.println("Wrong URL");
    			}//catch
    		}//if()
    		
    	}//for
   

    }//mouseClicked()
    public void mousePressed(MouseEvent e){ 
    }
    public void mouseReleased(MouseEvent e){ 
}
    /**
     * The hovered label gets the second colors and hover font; with duplicate texts, the last
     * matching URL is the one left in the status bar.
     */
    public void mouseEntered(MouseEvent e){ 
    	Label label=(Label)e.getSource();
    	
    	String text=label.getText();
    	
    	
    	label.setBackground(bgColor2);
    	label.setForeground(textColor2);
    	label.setFont(hoverFont);
    	
    	for(int i=0;i<itemCount;i++)
    	{
    		if(text.equals(labelTexts.elementAt(i)))
    		{
    
    			getAppletContext().showStatus((String)urls.elementAt(i));
    		}//if()
    	
    	}//for()
    	repaint();
    	
    	
    }
    /**
     * Restores the same normal look that init gave each label.
     */
    public void mouseExited(MouseEvent e){ 
    	Label label=(Label)e.getSource();
    	label.setBackground(bgColor1);
    	label.setForeground(textColor1);
    	label.setFont(normalFont);
    	repaint();
    }

	


}//MenuApplet

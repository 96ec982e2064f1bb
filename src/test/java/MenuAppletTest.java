/*
 * Tests MenuApplet by loading it through AppletHost with page parameters, then checking its grid,
 * labels, fonts and colours, the host's status text and what was printed. Before each test
 * System.out is swapped for an in-memory stream, and it is restored after, so the showDocument
 * lines and error messages can be compared as text. Each load call builds a fresh host, so
 * parameters never carry over between loads, and mouse sends a made-up event straight to one
 * label.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// Each test hosts MenuApplet in stubs/AppletHost as the run command does, and reads what the host shows.
public class MenuAppletTest{

	/**
	 * Three semicolon-separated URLs, one per menu item, so item i is expected to show or open the
	 * i-th URL.
	 */
	static final String URLS="http://localhost/a;http://localhost/b;http://localhost/c";

	/**
	 * Replaced by every load call, so host.status always belongs to the applet loaded last.
	 */
	AppletHost host;
	PrintStream stdout;
	/**
	 * Collects all printed output of a test; tests that load twice call reset() in between.
	 */
	ByteArrayOutputStream out=new ByteArrayOutputStream();

	@Before
	public void captureOutput()
	{
		stdout=System.out;
		// Autoflush makes each println reach the buffer before the assertions read it.
		System.setOut(new PrintStream(out,true));
	}//captureOutput()

	@After
	public void restoreOutput()
	{
		System.setOut(stdout);
	}//restoreOutput()

	MenuApplet load(String... params) throws Exception
	{
		host=new AppletHost();
		// Arguments come as name/value pairs; an odd count makes params[i+1] throw
		// ArrayIndexOutOfBoundsException.
		for(int i=0;i<params.length;i+=2)
			host.param(params[i],params[i+1]);
		return (MenuApplet)host.load("MenuApplet");
	}//load()

	static Label mouse(MenuApplet a,int item,int id)
	{
		Label l=(Label)a.getComponent(item);
		// Event fields are when 0, modifiers 0, x 1, y 1 and click count 1; dispatchEvent runs the
		// listeners on this thread, so their effects are visible on return.
		l.dispatchEvent(new MouseEvent(l,id,0,0,1,1,1,false));
		return l;
	}//mouse()

	@Test
	public void menuShowsOneLabelPerItemInTheGrid() throws Exception
	{
		MenuApplet a=load("TextToDisplay","Home; News ;Contact","Position","Horizontal","Alignment","RIGHT",
			"FontName","SansSerif","FontSize","12","FontStyle","ITALIC");
		GridLayout g=(GridLayout)a.getLayout();
		assertEquals("1x3",g.getRows()+"x"+g.getColumns());
		String[] texts={"Home","News","Contact"};
		for(int i=0;i<3;i++)
		{
			Label l=(Label)a.getComponent(i);
			assertEquals(texts[i],l.getText());
			assertEquals(Label.RIGHT,l.getAlignment());
			assertEquals(new Font("SansSerif",Font.ITALIC,12),l.getFont());
		}//for

		// With no Position given, the items are expected in one column (3x1), and MIDDLE is
		// expected to map to Label.CENTER.
		a=load("TextToDisplay","Home; News ;Contact","Alignment","MIDDLE");
		g=(GridLayout)a.getLayout();
		assertEquals(3,a.getComponentCount());
		assertEquals("3x1",g.getRows()+"x"+g.getColumns());
		assertEquals(Label.CENTER,((Label)a.getComponent(0)).getAlignment());
	}//menuShowsOneLabelPerItemInTheGrid()

	@Test
	public void hoverShowsTheUrlAndTheHoverFont() throws Exception
	{
		MenuApplet a=load("TextToDisplay","A;B;C","URLtoDisplay",URLS,"FontSize2","20","FontStyle2","BOLDandITALIC");
		Font normal=a.getComponent(1).getFont();
		Label l=mouse(a,1,MouseEvent.MOUSE_ENTERED);
		assertEquals("http://localhost/b",host.status.getText());
		// Font.BOLD+Font.ITALIC is 1+2=3; no FontName2 is given, so TimesRoman is expected.
		assertEquals(new Font("TimesRoman",Font.BOLD+Font.ITALIC,20),l.getFont());
		mouse(a,1,MouseEvent.MOUSE_EXITED);
		assertEquals(normal,l.getFont());
	}//hoverShowsTheUrlAndTheHoverFont()

	@Test
	public void clickOpensTheUrlInTheTarget() throws Exception
	{
		// Targets pair with items by index, so item 2 opens in side.
		MenuApplet a=load("TextToDisplay","A;B;C","URLtoDisplay",URLS,"Target","_self;main;side");
		mouse(a,2,MouseEvent.MOUSE_CLICKED);
		assertEquals("showDocument http://localhost/c side",out.toString().trim());

		out.reset();
		// The middle entry is not a valid URL, so clicking it is expected to print Wrong URL; with
		// no Target parameter, _blank is used.
		a=load("TextToDisplay","A;B;C","URLtoDisplay","http://localhost/a;no url;http://localhost/c");
		mouse(a,0,MouseEvent.MOUSE_CLICKED);
		mouse(a,1,MouseEvent.MOUSE_CLICKED);
		assertEquals("showDocument http://localhost/a _blank\nWrong URL",out.toString().trim());
	}//clickOpensTheUrlInTheTarget()

	@Test
	public void coloursStayBlackWithoutTheLicence() throws Exception
	{
		String[] page={"bgCOLOR1","255,255,204","bgCOLOR2","0,0,128","textCOLOR1","0,0,128","textCOLOR2","255,255,255",
			"Author","Someone Else","Email","someone@mail.example"};
		// first without Author and Email, then with wrong ones
		for(int n=page.length-4;n<=page.length;n+=4)
		{
			// page has 12 entries, so n is 8, without Author and Email, and then 12.
			MenuApplet a=load(Arrays.copyOf(page,n));
			assertEquals(Color.black,a.getBackground());
			Label l=(Label)a.getComponent(0);
			assertEquals(Color.black,l.getForeground());
			mouse(a,0,MouseEvent.MOUSE_ENTERED);
			assertEquals(Color.black,l.getBackground());
			assertEquals(Color.black,l.getForeground());
		}//for

		MenuApplet a=load();
		// Spaces around the numbers are tolerated; a non-numeric part or a part above 255 yields
		// null.
		assertEquals(new Color(10,20,30),a.parseColor("10, 20, 30"));
		assertNull(a.parseColor("10,x,30"));
		assertNull(a.parseColor("300,0,0"));
	}//coloursStayBlackWithoutTheLicence()

	@Test
	public void pageMistakesAreReported() throws Exception
	{
		// Three items against two URLs and one target, plus one colour without commas and one with
		// a letter, are expected to print four warnings in this order.
		load("TextToDisplay","A;B;C","URLtoDisplay","http://localhost/a;http://localhost/b","Target","main","bgCOLOR2","0 0 128","textCOLOR1","1,x,3");
		String[] lines=out.toString().split("\n");
		assertEquals("number of Strings not equal with number of URLs, please check parameters",lines[0]);
		assertEquals("number of targets not equal with number of URLs, please check parameters",lines[1]);
		assertTrue(lines[2].startsWith("can't convert to integer, Switching to default colors"));
		assertTrue(lines[3].startsWith("can't convert to integer, Switching to default colors"));
	}//pageMistakesAreReported()

}//MenuAppletTest

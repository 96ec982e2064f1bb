// A plain stand-in for a browser's applet support (no package served here runs applets on JDK 17): it hosts the applet of one HTML page in a Frame, with a status line, and prints what a browser would open.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletHost implements AppletStub, AppletContext{

	Hashtable params=new Hashtable();
	URL page;
	Label status=new Label();

	public static void main(String[] args) throws Exception
	{
		File file=new File(args[0]);
		AppletHost host=new AppletHost();
		host.page=file.toURI().toURL();
		String code=null,width=null,height=null;
		Matcher m=Pattern.compile("<(applet|param)\\b[^>]*>",Pattern.CASE_INSENSITIVE).matcher(new String(Files.readAllBytes(file.toPath())));
		while(m.find())
		{
			String tag=m.group();
			if(m.group(1).equalsIgnoreCase("applet"))
			{
				code=attr(tag,"code").replaceFirst("\\.class$","");
				width=attr(tag,"width");
				height=attr(tag,"height");
			}//if()
			else
				host.param(attr(tag,"name"),attr(tag,"value"));
		}//while()

		final Applet a=host.load(code);
		a.setPreferredSize(new Dimension(Integer.parseInt(width),Integer.parseInt(height)));
		Frame f=new Frame(code);
		f.add(a,BorderLayout.CENTER);
		f.add(host.status,BorderLayout.SOUTH);
		f.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				a.stop();
				a.destroy();
				System.exit(0);
			}
		});
		f.pack();
		f.setVisible(true);
		a.start();
	}//main()

	static String attr(String tag,String name)
	{
		Matcher m=Pattern.compile("\\b"+name+"\\s*=\\s*\"([^\"]*)\"",Pattern.CASE_INSENSITIVE).matcher(tag);
		return m.find()?m.group(1):null;
	}//attr()

	// creates the applet, sets this host as its stub and calls init(), for main and the tests alike
	public Applet load(String code) throws Exception
	{
		Applet a=(Applet)Class.forName(code).getDeclaredConstructor().newInstance();
		a.setStub(this);
		a.init();
		return a;
	}//load()

	// parameter names match whatever their case, as in browsers
	public void param(String name,String value)
	{
		params.put(name.toLowerCase(),value);
	}//param()

	public String getParameter(String name)
	{
		return (String)params.get(name.toLowerCase());
	}
	public AppletContext getAppletContext()
	{
		return this;
	}
	public URL getDocumentBase()
	{
		return page;
	}
	public URL getCodeBase()
	{
		return page;
	}
	public boolean isActive()
	{
		// Always true here, unlike a browser, where an applet is active only between start() and
		// stop().
		return true;
	}
	public void showStatus(String text)
	{
		status.setText(text);
	}
	public void showDocument(URL url,String target)
	{
		System.out.println("showDocument "+url+" "+target);
	}

	public void appletResize(int width,int height){}
	/**
	 * Does nothing, unlike a browser, which opens the page. Only the two-argument form prints.
	 */
	public void showDocument(URL url){}
	public AudioClip getAudioClip(URL url){return null;}
	public Image getImage(URL url){return null;}
	public Applet getApplet(String name){return null;}
	public Enumeration getApplets(){return null;}
	public void setStream(String key,InputStream stream){}
	public InputStream getStream(String key){return null;}
	public Iterator getStreamKeys(){return null;}

}//AppletHost

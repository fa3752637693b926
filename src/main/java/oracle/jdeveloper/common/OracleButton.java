package oracle.jdeveloper.common;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * 
 * A push button whose DefaultCapable is set to false. A JButton's
 * DefaultCapable is normally set to 'true,' but except for the default (usually
 * 'OK') button, they shouldn't be.
 * 
 * <p>
 * XXX: A nasty workaround is required to make AbstractButton behave properly
 * with its DefaultCapable property set to false.
 */
class OracleButton
	extends JButton
{
	 // - Constructors -
	public OracleButton()
	{
		super();
		// Registers the Enter key actions through the override below.
		setDefaultCapable(false);
	}

	public OracleButton(Icon icon)
	{
		super(icon);
		setDefaultCapable(false);
	}

	public OracleButton(String text)
	{
		super(text);
		setDefaultCapable(false);
	}

	public OracleButton(String text, Icon icon)
	{
		super(text, icon);
		setDefaultCapable(false);
	}

	 // - Instance Methods -
	public void setDefaultCapable(boolean cap)
	{
		// Enabling default capability drops this button's Enter bindings; disabling it installs
		// them.
		super.setDefaultCapable(cap);
		// Workaround: handle the Enter key on non-default buttons ourselves
		if (cap)
			removeReturnAction(this);
		else
			addReturnAction(this);
	}

	public void addReturnAction(JComponent jc)
	{
		// Both actions are created once and reused, so calling this again only re-binds the same
		// actions.
		if (this.downAction == null)
			this.downAction = new ReturnAction(true);

		if (this.upAction == null)
			this.upAction = new ReturnAction(false);

		// Four bindings: plain Enter and Ctrl+Enter, each with a press and a release. They are
		// active only while the component has focus.
		jc.registerKeyboardAction(this.downAction,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
			JComponent.WHEN_FOCUSED);

		jc.registerKeyboardAction(this.upAction,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, true),
			JComponent.WHEN_FOCUSED);

		jc.registerKeyboardAction(this.downAction,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
			InputEvent.CTRL_MASK, false), JComponent.WHEN_FOCUSED);

		jc.registerKeyboardAction(this.upAction,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
			InputEvent.CTRL_MASK, true), JComponent.WHEN_FOCUSED);
	}

	/**
	 * Removes exactly the four keystrokes that addReturnAction registers.
	 */
	public void removeReturnAction(JComponent jc)
	{
		jc.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,
			false));
		jc.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0,
			true));
		jc.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
			InputEvent.CTRL_MASK, false));
		jc.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,
			InputEvent.CTRL_MASK, true));
	}

	 // - Inner Classes -
	/**
	 * In order to simulate the down and up key events occurring when hitting the
	 * enter key on a default button, a new Action must be registered as a
	 * keyboard action on the button.
	 * 
	 * <p>
	 * When the associated key event occurs, the getModel().setPressed() and
	 * getModel().setArmed() methods must be called in order for the top level
	 * frame's default button action to be fired.
	 */
	private class ReturnAction
		extends AbstractAction
	{
		ReturnAction(boolean isDown)
		{
			this.isDown = isDown;
		}

		/**
		 * Press arms the button and pushes it; release only lets it go. The button model fires the
		 * button's action when it is released while armed.
		 */
		public void actionPerformed(ActionEvent ae)
		{
			ButtonModel model = OracleButton.this.getModel();
			if (this.isDown)
			{
				model.setArmed(true);
				model.setPressed(true);
			} else
			{
				model.setPressed(false);
			}
		}

		public boolean isEnabled()
		{
			// Follows the button's model, so a disabled button ignores Enter.
			return OracleButton.this.getModel().isEnabled();
		}

		private boolean isDown;
	}

	 // - Instance Variables -
	private Action downAction = null;
	private Action upAction = null;
}

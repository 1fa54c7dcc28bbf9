package controller;

import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JRadioButton;

import model.Exhibition;
import model.IMuseo;
import model.Museo;
import model.User;

import org.junit.After;

import view.AdminPanel;
import view.MainPanel;
import view.SignPanel;

/**
 * Wires the program's own controllers and panels on real frames, and disposes them after each
 * test. Tests call the controller methods that the buttons call, so no dialog is ever opened.
 */
public abstract class SwingTestBase {

    @After
    public void disposeFramesAndData() {
        // Frame.getFrames lists every frame the program made, even ones already disposed, so shown
        // also checks visibility.
        for (Frame frame : Frame.getFrames()) {
            frame.dispose();
        }
        // Deleting the file stops saved data from passing between tests.
        new File("MyMuseo.dat").delete();
    }

    /** The default museum with one exhibition of each title, added by the admin Anna. */
    static Museo museo(final String... titles) {
        final Museo museo = new Museo();
        for (String title : titles) {
            // All exhibitions share one author and the same dates, so tests tell them apart by
            // title.
            museo.addExhibition(new Exhibition(title, "Monet", "2026-01-10", "2026-03-31"), "Anna");
        }
        return museo;
    }

    /** The newest visible frame of the type. */
    static <T extends Frame> T shown(final Class<T> type) {
        T found = null;
        // Later matches replace earlier ones, so the last visible frame listed is returned.
        for (Frame frame : Frame.getFrames()) {
            if (type.isInstance(frame) && frame.isVisible()) {
                found = type.cast(frame);
            }
        }
        assertNotNull("no visible " + type.getSimpleName(), found);
        return found;
    }

    /** The controller a panel was given with addObserver. */
    @SuppressWarnings("unchecked")
    static <T> T observer(final Object panel) throws Exception {
        // getDeclaredField looks only in the panel's own class; on an anonymous subclass such as
        // the one in JobsTest it would not find the field.
        final Field field = panel.getClass().getDeclaredField("observer");
        field.setAccessible(true);
        return (T) field.get(panel);
    }

    /** The components of the type inside the container, in the order they were added. */
    static <T extends Component> List<T> parts(final Container container, final Class<T> type) {
        final List<T> found = new ArrayList<>();
        // Search is depth first, a component before its children, which fixes the indices tests
        // use.
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            if (component instanceof Container) {
                found.addAll(parts((Container) component, type));
            }
        }
        return found;
    }

    /** The rows that the exhibition list of an admin or visitor window shows. */
    static List<Object> rows(final Frame window) {
        // The first JList in the window is taken as the exhibition list.
        final JList<?> list = parts(window, JList.class).get(0);
        final List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getModel().getSize(); i++) {
            rows.add(list.getModel().getElementAt(i));
        }
        return rows;
    }

    /** A login window wired as logout wires it. */
    static MainPanel loginWindow(final IMuseo museo) {
        final MainPanel panel = new MainPanel();
        // The controller is kept only in the panel's observer field.
        new MainController(museo).setView(panel);
        panel.setVisible(true);
        return panel;
    }

    /**
     * Logs in from a new login window with the user type radio button of that label selected.
     * @return the login window
     */
    static MainPanel logIn(final IMuseo museo, final String name, final String password, final String type)
            throws Exception {
        final MainPanel panel = loginWindow(museo);
        // checkUser receives the first two radio buttons in panel order; if no label matches, this
        // loop selects none.
        final List<JRadioButton> radios = parts(panel, JRadioButton.class);
        for (JRadioButton radio : radios) {
            if (radio.getText().equals(type)) {
                radio.setSelected(true);
            }
        }
        final MainController controller = observer(panel);
        controller.checkUser(new User(name, password, museo.getExhibitions()), radios.get(0), radios.get(1));
        return panel;
    }

    static AdminPanel adminWindow(final IMuseo museo) throws Exception {
        // Anna with password Bianchi is an admin in the default museum.
        logIn(museo, "Anna", "Bianchi", "Admin");
        return shown(AdminPanel.class);
    }

    /** Opens the sign-up window from a login window and fills it. */
    static SignPanel signUp(final IMuseo museo, final String name, final String password) throws Exception {
        final MainController controller = observer(loginWindow(museo));
        controller.signIn();
        final SignPanel sign = shown(SignPanel.class);
        sign.setUsername(name);
        sign.setPassword(password);
        return sign;
    }
}

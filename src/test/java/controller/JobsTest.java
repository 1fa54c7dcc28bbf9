/*
 * Runs each user-facing job of the program end to end through the real controllers and panels. The
 * jobs are start-up, login, sign-up, adding, editing, deleting and booking exhibitions, logout,
 * and saving and reloading the museum. Each test builds windows with the SwingTestBase helpers,
 * gets the controller from the panel's observer field and calls the method a button calls. It then
 * checks the model, the rows of the window's JList and which frames are displayed or enabled.
 * Several tests check that visitors hold the museum's own exhibition list object, so an exhibition
 * an admin adds reaches every visitor.
 */
package controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;

import main.Main;
import model.Exhibition;
import model.IExhibition;
import model.IMuseo;
import model.Museo;

import org.junit.Test;

import view.AddExhibitionPanel;
import view.AdminPanel;
import view.BookingPanel;
import view.EditExhibitionPanel;
import view.MainPanel;
import view.SignPanel;
import view.VisitorPanel;

/**
 * One test for each job of the program, through its own wiring.
 */
public class JobsTest extends SwingTestBase {

    @Test
    public void startShowsLoginWindowWithSavedMuseum() throws Exception {
        // Saving first means the museum that main loads already holds this exhibition.
        new MainController(museo("Impressionisti")).exitAndSave();
        Main.main(new String[0]);
        // The controller is read from the login window that main made visible.
        final MainController controller = observer(shown(MainPanel.class));
        assertEquals("Impressionisti", controller.getMuseo().getExhibitions().get(0).getHeader());
    }

    @Test
    public void loginOpensTheWindowOfTheChosenUserType() throws Exception {
        final Museo museo = museo("Impressionisti");
        final MainPanel login = logIn(museo, "Anna", "Bianchi", "Admin");
        // A successful login disposes the login window, so it is no longer displayable.
        assertFalse(login.isDisplayable());
        final AdminPanel admin = shown(AdminPanel.class);
        assertEquals("Anna", admin.getAdmin());
        // The list shows each exhibition through its toString, one row per exhibition.
        assertEquals(Arrays.asList(museo.getExhibitions().get(0).toString()), rows(admin));
        logIn(museo, "user1", "pwd1", "Visitor");
        final VisitorPanel visitor = shown(VisitorPanel.class);
        assertEquals("user1", visitor.getVisitor());
        // The visitor window lists the same rows as the admin window.
        assertEquals(rows(admin), rows(visitor));
    }

    @Test
    public void signUpAddsVisitorWhoCanLogIn() throws Exception {
        final Museo museo = museo();
        final SignPanel sign = signUp(museo, "mario", "rossi");
        final MainPanel login = shown(MainPanel.class);
        // The open sign-up form keeps the login window disabled until the form is closed.
        assertFalse(login.isEnabled());
        final SignPanelController signController = observer(sign);
        signController.backAndSave(login);
        assertFalse(sign.isDisplayable());
        assertTrue(login.isEnabled());
        // The new visitor sits at index 1, after the default user1, and holds the museum's
        // exhibition list itself; assertSame compares references.
        assertSame(museo.getExhibitions(), museo.getVisitors().get(1).getExhibitions());
        logIn(museo, "mario", "rossi", "Visitor");
        assertEquals("mario", shown(VisitorPanel.class).getVisitor());
    }

    @Test
    public void addPutsExhibitionInMuseumAndAdminList() throws Exception {
        final Museo museo = museo();
        final AdminPanel admin = adminWindow(museo);
        final AdminPanelController controller = observer(admin);
        controller.addExhibition(admin.getAdmin());
        // Opening the add form disables the admin window until the form is closed.
        assertFalse(admin.isEnabled());
        final AddExhibitionPanel add = shown(AddExhibitionPanel.class);
        add.setHeader("Impressionisti");
        add.setAuthor("Monet");
        add.setStartDate("2026-01-10");
        add.setEndDate("2026-03-31");
        final AddExhibitionController addController = observer(add);
        addController.backAndSave(admin);
        final IExhibition added = museo.getExhibitions().get(0);
        // The four setters map one to one onto header, author, start date and end date of the
        // stored exhibition.
        assertArrayEquals(new String[] {"Impressionisti", "Monet", "2026-01-10", "2026-03-31"},
                new String[] {added.getHeader(), added.getAuthor(), added.getStartDate(), added.getEndDate()});
        // Closing the form with a save refreshes the admin list to the new single row.
        assertEquals(Arrays.asList(added.toString()), rows(admin));
        assertTrue(admin.isEnabled());
        assertFalse(add.isDisplayable());
    }

    @Test
    public void editChangesSelectedExhibition() throws Exception {
        final Museo museo = museo("Impressionisti", "Futuristi");
        final AdminPanel admin = adminWindow(museo);
        final AdminPanelController controller = observer(admin);
        // Index 1 selects Futuristi, and the edit form opens filled with that exhibition's four
        // values.
        controller.editExhibition(1);
        final EditExhibitionPanel edit = shown(EditExhibitionPanel.class);
        assertArrayEquals(new String[] {"Futuristi", "Monet", "2026-01-10", "2026-03-31"},
                new String[] {edit.getHeader(), edit.getAuthor(), edit.getStartDate(), edit.getEndDate()});
        // Text field 1 is the author field, matching the order of the getters checked above.
        parts(edit, JTextField.class).get(1).setText("Boccioni");
        final EditExhibitionController editController = observer(edit);
        editController.backAndSave(admin);
        assertEquals("Boccioni", museo.getExhibitions().get(1).getAuthor());
        // The first exhibition keeps Monet as author, so only the selected row changed.
        assertEquals("Monet", museo.getExhibitions().get(0).getAuthor());
        // The row text contains "Author: " followed by the author, so the refreshed list shows the
        // new value.
        assertTrue(rows(admin).get(1).toString().contains("Author: Boccioni"));
        assertTrue(admin.isEnabled());
        assertFalse(edit.isDisplayable());
    }

    @Test
    public void deleteRemovesOnlyTheSelectedExhibition() throws Exception {
        final Museo museo = museo("Impressionisti", "Futuristi");
        final AdminPanel admin = adminWindow(museo);
        final AdminPanelController controller = observer(admin);
        // Deleting index 1 removes Futuristi and leaves Impressionisti at index 0, and the list is
        // rebuilt to that one row.
        controller.deleteExhibition(1);
        assertEquals(1, museo.getExhibitions().size());
        assertEquals("Impressionisti", museo.getExhibitions().get(0).getHeader());
        assertEquals(Arrays.asList(museo.getExhibitions().get(0).toString()), rows(admin));
    }

    @Test
    public void bookingShowsReceiptOfSelectedExhibition() throws Exception {
        final Museo museo = museo("Impressionisti", "Futuristi");
        logIn(museo, "user1", "pwd1", "Visitor");
        final VisitorPanel visitor = shown(VisitorPanel.class);
        final VisitorPanelController controller = observer(visitor);
        // The receipt is built from row 1 and the visitor's name, and the visitor window stays
        // disabled while the receipt is shown.
        controller.bookingExhibition(visitor.getVisitor(), 1);
        assertFalse(visitor.isEnabled());
        final List<String> texts = new ArrayList<>();
        // parts recurses into nested containers, so the labels of every inner panel of the receipt
        // are gathered.
        for (JLabel label : parts(shown(BookingPanel.class), JLabel.class)) {
            texts.add(label.getText());
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Futuristi", "Monet", "2026-01-10", "2026-03-31", "user1")));
        // The other exhibition's title must be absent, so the receipt covers only the selected
        // row.
        assertFalse(texts.contains("Impressionisti"));
    }

    @Test
    public void logoutClosesWindowAndShowsLoginWithSameMuseum() throws Exception {
        final Museo museo = museo();
        final AdminPanel admin = adminWindow(museo);
        ((AdminPanelController) observer(admin)).logout();
        assertFalse(admin.isDisplayable());
        assertSame(museo, ((MainController) observer(shown(MainPanel.class))).getMuseo());
        logIn(museo, "user1", "pwd1", "Visitor");
        final VisitorPanel visitor = shown(VisitorPanel.class);
        ((VisitorPanelController) observer(visitor)).logout();
        assertFalse(visitor.isDisplayable());
        assertSame(museo, ((MainController) observer(shown(MainPanel.class))).getMuseo());
    }

    @Test
    public void savedMuseumReloadsWithSharedExhibitionList() throws Exception {
        // Saving from the admin window writes the museum that the new controller below loads back.
        final AdminPanel admin = adminWindow(museo("Impressionisti"));
        ((AdminPanelController) observer(admin)).exitAndSave();
        // A controller made without a museum gets one only from loadData.
        final MainController controller = new MainController();
        controller.setView(new MainPanel());
        controller.loadData();
        final IMuseo loaded = controller.getMuseo();
        assertEquals("Impressionisti", loaded.getExhibitions().get(0).getHeader());
        // The default admins Anna and Giulia come through the save and reload in their order.
        assertEquals(Arrays.asList("Anna", "Giulia"),
                Arrays.asList(loaded.getAdmins().get(0).getUsername(), loaded.getAdmins().get(1).getUsername()));
        assertEquals("pwd1", loaded.getVisitors().get(0).getPassword());
        final Exhibition added = new Exhibition("Futuristi", "Boccioni", "2026-04-01", "2026-06-30");
        // After the reload, an exhibition added through the museum is the same object in the
        // visitor's list, so loading keeps one shared list and not two copies.
        loaded.addExhibition(added, "Giulia");
        assertSame(added, loaded.getVisitors().get(0).getExhibitions().get(1));
        assertSame(added, loaded.getExhibitions().get(1));
        // The data file is emptied to zero bytes. The view's error override does nothing, so no
        // message is shown, and loadData must still leave a museum whose first admin is Anna.
        new FileOutputStream("MyMuseo.dat").close();
        final MainController empty = new MainController();
        empty.setView(new MainPanel() {
            @Override
            public void error(final String message) { }
        });
        empty.loadData();
        assertEquals("Anna", empty.getMuseo().getAdmins().get(0).getUsername());
    }
}

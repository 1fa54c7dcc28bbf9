/*
 * Checks that each controller refuses bad input by throwing the exception its window would report,
 * and that the refused call leaves the museum data and the open windows as they were. Each test
 * builds a museum with the SwingTestBase helpers and gets the controller from the panel's observer
 * field. It then calls the method a button would call, catches the exception with assertThrows,
 * and inspects the model and the visibility of the frames.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import exceptions.EmptyFieldExc;
import exceptions.ExhibitionNotSelectedExc;
import exceptions.LoginExc;
import exceptions.UserExistExc;
import exceptions.UserNotFoundExc;

import java.awt.Frame;

import javax.swing.JTextField;

import model.Museo;

import org.junit.Test;

import view.AddExhibitionPanel;
import view.AdminPanel;
import view.EditExhibitionPanel;
import view.MainPanel;
import view.SignPanel;
import view.VisitorPanel;

/**
 * The errors that the windows show in a dialog, raised by the controllers that the buttons call.
 */
public class ErrorPathsTest extends SwingTestBase {

    @Test
    public void noExhibitionSelectedOpensNothingAndDeletesNothing() throws Exception {
        // One exhibition is added here, so the count of 1 checked below shows that neither refused
        // call removed it.
        final Museo museo = museo("Impressionisti");
        final AdminPanel admin = adminWindow(museo);
        final AdminPanelController adminController = observer(admin);
        // An index of -1 is what a JList reports when no row is selected, and both edit and delete
        // must throw on it.
        assertThrows(ExhibitionNotSelectedExc.class, () -> adminController.editExhibition(-1));
        assertThrows(ExhibitionNotSelectedExc.class, () -> adminController.deleteExhibition(-1));
        assertEquals(1, museo.getExhibitions().size());
        // The admin window stays enabled, so no form window took it over.
        assertTrue(admin.isEnabled());
        logIn(museo, "user1", "pwd1", "Visitor");
        final VisitorPanel visitor = shown(VisitorPanel.class);
        final VisitorPanelController visitorController = observer(visitor);
        assertThrows(ExhibitionNotSelectedExc.class, () -> visitorController.bookingExhibition("user1", -1));
        assertTrue(visitor.isEnabled());
        // Every visible frame must be one of the two user windows, so none of the failed calls
        // opened an edit or booking window.
        for (Frame frame : Frame.getFrames()) {
            assertTrue(!frame.isVisible() || frame == admin || frame == visitor);
        }
    }

    @Test
    public void emptyFieldChangesNothingAndKeepsFormOpen() throws Exception {
        final Museo museo = museo("Impressionisti");
        final AdminPanel admin = adminWindow(museo);
        final AdminPanelController controller = observer(admin);
        // The add form gets header, author and start date but never an end date, so one field is
        // empty.
        controller.addExhibition(admin.getAdmin());
        final AddExhibitionPanel add = shown(AddExhibitionPanel.class);
        add.setHeader("Futuristi");
        add.setAuthor("Boccioni");
        add.setStartDate("2026-04-01");
        final AddExhibitionController addController = observer(add);
        // The single empty field makes the whole save throw EmptyFieldExc, so the museum still
        // holds one exhibition and the form stays open for correction.
        assertThrows(EmptyFieldExc.class, () -> addController.backAndSave(admin));
        assertEquals(1, museo.getExhibitions().size());
        assertTrue(add.isVisible());
        addController.back(admin);

        controller.editExhibition(0);
        final EditExhibitionPanel edit = shown(EditExhibitionPanel.class);
        // Text fields come back in the order they were added: index 0 is the header and index 3
        // the end date, which is cleared while the header is changed.
        parts(edit, JTextField.class).get(0).setText("Cubisti");
        parts(edit, JTextField.class).get(3).setText("");
        final EditExhibitionController editController = observer(edit);
        assertThrows(EmptyFieldExc.class, () -> editController.backAndSave(admin));
        // The header change is not kept either, so a failed save writes none of the fields.
        assertEquals("Impressionisti", museo.getExhibitions().get(0).getHeader());
        assertEquals("2026-03-31", museo.getExhibitions().get(0).getEndDate());
        assertTrue(edit.isVisible());

        // The sign-up form is filled with a name but an empty password.
        final SignPanel sign = signUp(museo, "mario", "");
        final SignPanelController signController = observer(sign);
        assertThrows(EmptyFieldExc.class, () -> signController.backAndSave(shown(MainPanel.class)));
        // The default museum already holds the visitor user1, so a size of 1 means mario was not
        // added.
        assertEquals(1, museo.getVisitors().size());
        assertTrue(sign.isVisible());
    }

    @Test
    public void takenVisitorNameIsRefused() throws Exception {
        final Museo museo = museo();
        // user1 already exists, so sign-up must refuse the name even with a different password.
        final SignPanel sign = signUp(museo, "user1", "other");
        final SignPanelController signController = observer(sign);
        assertThrows(UserExistExc.class, () -> signController.backAndSave(shown(MainPanel.class)));
        assertEquals(1, museo.getVisitors().size());
        // The stored visitor keeps its old password, so the refused sign-up did not overwrite it.
        assertEquals("pwd1", museo.getVisitors().get(0).getPassword());
    }

    @Test
    public void wrongPasswordFindsNoUser() throws Exception {
        final Museo museo = museo();
        // A known name with the wrong password raises UserNotFoundExc for both user types, not
        // LoginExc.
        assertThrows(UserNotFoundExc.class, () -> logIn(museo, "Anna", "Verdi", "Admin"));
        assertThrows(UserNotFoundExc.class, () -> logIn(museo, "user1", "pwd2", "Visitor"));
        // The login window stays visible after both failures.
        assertTrue(shown(MainPanel.class).isVisible());
    }

    @Test
    public void rightCredentialsWithOtherUserTypeFailLogin() throws Exception {
        final Museo museo = museo();
        // Name and password are right, but the other user type's radio button is selected, which
        // raises LoginExc instead.
        assertThrows(LoginExc.class, () -> logIn(museo, "Anna", "Bianchi", "Visitor"));
        assertThrows(LoginExc.class, () -> logIn(museo, "user1", "pwd1", "Admin"));
        // Only login windows may be visible, so neither an admin nor a visitor window opened.
        for (Frame frame : Frame.getFrames()) {
            assertTrue(!frame.isVisible() || frame instanceof MainPanel);
        }
    }
}

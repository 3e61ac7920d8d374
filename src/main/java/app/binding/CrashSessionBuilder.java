/*
 * One mutable object with twelve untyped slots plays one of three roles, chosen by its
 * constructor: building a ShapeModel from four corner treatments, four corner sizes and four
 * edges; building a Session from crash-report values; or holding the views of two screens. The int
 * and ShapeModel constructors fill the slots for buildShape, the SessionData constructor fills
 * them for buildSession, and the two view constructors put a view in every slot. No field records
 * the role, so callers must use only the build method that matches how the slots were filled;
 * buildSession casts each slot and throws ClassCastException on treatments or views.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.angads25.toggle.widget.LabeledSwitch;

import corner.CornerTreatment;
import edge.Edges;
import app.watchface.AppInfo;
import report.DeviceInfo;
import report.LayoutParams;
import report.PositionMarker;
import app.binding.Session;
import report.SessionData;
import report.SystemInfo;
import shape.AlternateTreatment;
import shape.DefaultTreatment;
import shape.FixedSize;
import shape.ShapeModel;

public final class CrashSessionBuilder {
    public Object generator;
    public Object identifier;
    public Object sessionId;
    public Object startedAt;
    public Object endedAt;
    public Object crashed;
    public Object app;
    public Object positionMarker;
    public Object systemInfo;
    public Object deviceInfo;
    public Object layoutParams;
    public Object generatorType;

    /**
     * The names the diagnostics and IoT screens read some slots by, set by the two view
     * constructors: root is generator, device systemInfo, displayName sessionId, events deviceInfo.
     */
    public Object root;
    public Object device;
    public Object displayName;
    public Object events;

    // Only mode 3 starts out with default corners, sizes and edges
    public CrashSessionBuilder(int mode) {
        // Any mode other than 3 leaves all twelve slots null.
        if (mode != 3) {
            return;
        }
        // Slot order matches the ShapeModel copy constructor: generator, identifier, sessionId and
        // startedAt are the top-left, top-right, bottom-right and bottom-left corners, the next
        // four are those corners' sizes (here 0), and systemInfo, deviceInfo, layoutParams and
        // generatorType are the top, right, bottom and left edges.
        generator = new DefaultTreatment();
        identifier = new DefaultTreatment();
        sessionId = new DefaultTreatment();
        this.startedAt = new DefaultTreatment();
        endedAt = new FixedSize(0.0F);
        crashed = new FixedSize(0.0F);
        app = new FixedSize(0.0F);
        positionMarker = new FixedSize(0.0F);
        systemInfo = Edges.createDefault();
        deviceInfo = Edges.createDefault();
        layoutParams = Edges.createDefault();
        generatorType = Edges.createDefault();
    }

    // Only the two known corner treatments pass through
    public static void checkTreatment(CornerTreatment treatment) {
        CornerTreatment checked;
        // A null treatment fails both instanceof tests and leaves through the early return, as
        // does any other CornerTreatment subtype.
        if (treatment instanceof DefaultTreatment) {
            checked = (DefaultTreatment) treatment;
        } else {
            if (!(treatment instanceof AlternateTreatment)) {
                return;
            }
            checked = (AlternateTreatment) treatment;
        }
        checked.getClass();
    }

    public final ShapeModel buildShape() {
        // ShapeModel's constructor is handed the builder itself rather than the twelve slot
        // values.
        return new ShapeModel(this);
    }

    public final Session buildSession() {
        // Gathers the names of the null required slots, each with a leading space, and throws a
        // single IllegalStateException that lists them all; sessionId, endedAt, positionMarker,
        // systemInfo, deviceInfo and layoutParams are optional and may be null. With only
        // generator and identifier null, missing becomes " generator identifier" and the message
        // reads "Missing required properties: generator identifier".
        String missing;
        // Casting null succeeds, so each cast checks the type only when a value is present; a slot
        // of the wrong type throws ClassCastException here rather than being reported as missing.
        if ((String) generator == null) {
            missing = " generator";
        } else {
            missing = "";
        }
        if ((String) identifier == null) {
            missing = missing.concat(" identifier");
        }
        if ((Long) startedAt == null) {
            missing = com.google.android.gms.internal.firebase_auth_api.a_2.j(missing, " startedAt");
        }
        if ((Boolean) crashed == null) {
            missing = com.google.android.gms.internal.firebase_auth_api.a_2.j(missing, " crashed");
        }
        if ((AppInfo) app == null) {
            missing = com.google.android.gms.internal.firebase_auth_api.a_2.j(missing, " app");
        }
        if ((Integer) generatorType == null) {
            missing = com.google.android.gms.internal.firebase_auth_api.a_2.j(missing, " generatorType");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new Session((String) generator, (String) identifier, (String) sessionId, (Long) startedAt,
                (Long) endedAt, (Boolean) crashed, (AppInfo) app, (PositionMarker) positionMarker,
                (SystemInfo) systemInfo, (DeviceInfo) deviceInfo, (LayoutParams) layoutParams,
                (Integer) generatorType);
    }

    public CrashSessionBuilder(FrameLayout root, LinearLayout headerPanel, LinearLayout contentPanel,
            ConstraintLayout container, ConstraintLayout footerLayout, LinearLayout actionPanel, ProgressBar progress,
            RecyclerView list, ImageView icon, LinearLayout footerPanel, TextView titleText, TextView subtitleText) {
        // Every slot receives a view with no positional pattern (footerPanel goes to endedAt, list
        // to systemInfo), so check each assignment when adding or moving a parameter.
        this.generator = root;
        this.identifier = headerPanel;
        sessionId = contentPanel;
        crashed = container;
        this.app = footerLayout;
        this.startedAt = actionPanel;
        this.positionMarker = progress;
        this.systemInfo = list;
        deviceInfo = icon;
        this.endedAt = footerPanel;
        layoutParams = titleText;
        this.generatorType = subtitleText;
        this.root = root;
        this.device = list;
        this.displayName = contentPanel;
        this.events = icon;
    }

    public CrashSessionBuilder(ScrollView root, TextView titleText, TextView subtitleText,
            ConstraintLayout container, ConstraintLayout footerLayout, TextView statusText,
            LabeledSwitch primarySwitch, LabeledSwitch secondarySwitch, View divider, ImageView icon,
            ConstraintLayout headerLayout, LinearLayout contentPanel) {
        // The same twelve slots take different views here: systemInfo holds a RecyclerView from
        // the other view constructor but a ConstraintLayout here, and generator holds a
        // FrameLayout there but a ScrollView here, so readers must cast per screen.
        this.generator = root;
        layoutParams = titleText;
        this.generatorType = subtitleText;
        crashed = container;
        this.app = footerLayout;
        sessionId = statusText;
        this.startedAt = primarySwitch;
        this.endedAt = secondarySwitch;
        this.positionMarker = divider;
        deviceInfo = icon;
        this.systemInfo = headerLayout;
        this.identifier = contentPanel;
        this.root = root;
        this.device = headerLayout;
        this.displayName = statusText;
        this.events = icon;
    }

    public CrashSessionBuilder(ShapeModel model) {
        generator = new DefaultTreatment();
        identifier = new DefaultTreatment();
        sessionId = new DefaultTreatment();
        startedAt = new DefaultTreatment();
        endedAt = new FixedSize(0.0F);
        crashed = new FixedSize(0.0F);
        app = new FixedSize(0.0F);
        positionMarker = new FixedSize(0.0F);
        systemInfo = Edges.createDefault();
        deviceInfo = Edges.createDefault();
        layoutParams = Edges.createDefault();
        generatorType = Edges.createDefault();
        // Each default set above is replaced here, nulls included, so the builder carries exactly
        // the model's twelve parts.
        generator = model.topLeftCorner;
        identifier = model.topRightCorner;
        sessionId = model.bottomRightCorner;
        startedAt = model.bottomLeftCorner;
        endedAt = model.topLeftSize;
        crashed = model.topRightSize;
        app = model.bottomRightSize;
        positionMarker = model.bottomLeftSize;
        systemInfo = model.topEdge;
        deviceInfo = model.rightEdge;
        layoutParams = model.bottomEdge;
        generatorType = model.leftEdge;
    }

    public CrashSessionBuilder(SessionData data) {
        // data must be a Session or this cast throws ClassCastException; the twelve fields are
        // copied as references, so a later buildSession hands the same objects to a new Session.
        Session session = (Session) data;
        generator = session.generator;
        identifier = session.identifier;
        sessionId = session.sessionId;
        startedAt = session.startedAt;
        endedAt = session.endedAt;
        crashed = session.crashed;
        app = session.app;
        positionMarker = session.positionMarker;
        systemInfo = session.systemInfo;
        deviceInfo = session.deviceInfo;
        layoutParams = session.layoutParams;
        generatorType = session.generatorType;
    }
}

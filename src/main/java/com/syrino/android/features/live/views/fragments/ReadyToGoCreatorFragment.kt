/*
 * Builds the screen a creator sees just before going live, where they edit the broadcast title,
 * pick a camera and set the recording and notify-members options, then start the broadcast with a
 * POST to the server. `create` packs the broadcast and four callbacks into the argument bundle,
 * and lazy properties read them back the first time they are used. `onSetupComponents` builds the
 * header, body and footer components once, and each form control writes its choice straight into
 * the shared `broadcast` object, which the go-live button reads when clicked. When the
 * speaker-configuration feature flag is on, a live camera preview is started during setup and
 * stopped in `onDestroyView`. `onResume` switches the engagement-boost footer between a spinner
 * and a usage line, depending on the result of `LiveSpace.getUsage`.
 */
package com.syrino.android.features.live.views.fragments

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.DefaultCameraCaptureSource
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.DefaultSurfaceTextureCaptureSourceFactory
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl.DefaultEglCoreFactory
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppConfig
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.LiveSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.DisableSpaceContext
import com.syrino.android.app.network.Command
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.theme.AppContrastMode
import com.syrino.android.app.theme.LocalContrastMode
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.data.constants.ButtonStyle
import com.syrino.android.data.constants.TextStyle
import com.syrino.android.extensions.frontOrAny
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.extensions.setBackgroundColor
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupComposite
import com.syrino.android.features.live.components.LiveBroadcastMediaSetupModel
import com.syrino.android.features.live.data.ChimeMeetingData
import com.syrino.android.features.live.models.LiveBroadcast
import com.syrino.android.features.live.views.ui.LiveSpeakerView
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.CheckBoxModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LegacyButtonModel
import com.syrino.android.ui.components.LegacyEditComponent
import com.syrino.android.ui.components.LegacyEditModel
import com.syrino.android.ui.components.TextComponent
import com.syrino.android.ui.components.TextModel
import com.syrino.android.ui.components.ViewComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerComponent
import com.syrino.android.ui.components.containers.HorizontalSplitContainerModel
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.views.BadgeView
import com.syrino.android.ui.views.SpinnerView
import java.io.Serializable
import org.json.JSONObject

@LocalContrastMode(AppContrastMode.LIGHT)
class ReadyToGoCreatorFragment : FullComponentFragment(), DisableSpaceContext {
    companion object {
        @JvmStatic
        fun create(
            liveBroadcast: LiveBroadcast,
            onDismiss: MNAction,
            onSuccess: MNConsumer<ChimeMeetingData> = MNConsumer { },
            onError: MNConsumer<CommandError> = MNConsumer { }
        ): ReadyToGoCreatorFragment {
            val fragment = ReadyToGoCreatorFragment()
            // A newly constructed fragment has no arguments yet, so in practice a fresh Bundle is
            // filled here.
            val arguments = fragment.arguments ?: Bundle()
            // The keys here must match the ones read by the lazy properties below, or those reads
            // fail their casts.
            val values = linkedMapOf<String, Any>(
                "live_broadcast" to liveBroadcast,
                "dismiss" to onDismiss,
                "success" to onSuccess,
                "error" to onError
            )
            for ((key, value) in values) {
                // The cast throws ClassCastException at runtime if any value, including the
                // default empty consumers, does not implement Serializable.
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Read lazily on first access, so the fragment must already have its arguments by then, or
     * requireArguments throws IllegalStateException.
     */
    private val broadcast by lazy { requireArguments().getSerializable("live_broadcast") as LiveBroadcast }
    private val dismissAction by lazy { requireArguments().getSerializable("dismiss") as MNAction }
    /**
     * Generic type arguments are erased at runtime, so this cast checks only MNConsumer; a wrong
     * payload type would fail only when the handler is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    private val errorHandler by lazy { requireArguments().getSerializable("error") as MNConsumer<CommandError> }
    @Suppress("UNCHECKED_CAST")
    private val successHandler by lazy { requireArguments().getSerializable("success") as MNConsumer<ChimeMeetingData> }

    /**
     * These instances represent the local video device used for the camera preview.
     */
    private val logger = ConsoleLogger(LogLevel.OFF)
    /**
     * The same factory is also passed to the render view's init during setup, so the capture
     * source and the preview renderer are built from one EGL factory.
     */
    private val eglCoreFactory = DefaultEglCoreFactory()
    /**
     * Created when the fragment is constructed, using the application context rather than a view
     * context, but started only when the preview is built in onSetupComponents.
     */
    private val cameraCaptureSource = DefaultCameraCaptureSource(
        MBApplication.getContext(), logger, DefaultSurfaceTextureCaptureSourceFactory(logger, eglCoreFactory)
    )

    /**
     * Built eagerly, unlike the lateinit components below, which are assigned inside
     * onSetupComponents.
     */
    private val goLiveButton = LegacyButtonComponent(LegacyButtonModel())
    /**
     * Assigned only when the speaker-revamp flag is on; only the flag-on camera model's mirror
     * handler reads it, so the flag-off path never touches it.
     */
    private lateinit var liveSpeakerComponent: ViewComponent<LiveSpeakerView>
    /**
     * These lateinit fields are set in onSetupComponents and dereferenced in onResume, so setup
     * must have run before the first resume.
     */
    private lateinit var engagementBoostSpinner: ViewComponent<SpinnerView>
    private lateinit var engagementBoostContainer: HorizontalSplitContainerComponent
    private lateinit var engagementBoostText: TextComponent
    private lateinit var footerSpacer: DividerComponent

    /**
     * Every resume resets the footer to a loading state and then asks for usage again; for
     * example, usage of 2 used out of 5 fills the template with 2 and 5.
     */
    override fun onResume() {
        super.onResume()
        engagementBoostContainer.model.gone()
        engagementBoostSpinner.model.show()
        footerSpacer.model.gone()
        LiveSpace.getUsage(this, { usage ->
            engagementBoostSpinner.model.gone()
            engagementBoostText.model.text = MNString.fromStringRes(R.string.live_engagement_boosts_usage_template, usage.used, usage.limit)
            // The text is replaced on the model directly, so the model is marked dirty so the new
            // value can be picked up.
            engagementBoostText.model.markDirty()
            engagementBoostContainer.model.show()
            footerSpacer.model.show()
        }, {
            // When the usage request fails, the container stays hidden and only the spacer comes
            // back, so no usage line is shown.
            engagementBoostSpinner.model.gone()
            footerSpacer.model.show()
        })
    }

    override fun onDestroyView() {
        // Stops the capture before the view hierarchy is torn down; this runs whether or not the
        // preview was started.
        cameraCaptureSource.stop()
        super.onDestroyView()
    }

    override fun onSetupComponents() {
        val title = R.string.ready_to_go
        TitleComponent(
            TitleModel().apply {
                setCustomStyle(MNColor.black_alpha0, true)
                setPrimaryLeftAsDismiss { dismissAction.run() }
                toggleBottomDivider(false)
                setTitle(title)
            },
        ).attachToFragment(this)
        // If livestream speaker configuration revamp feature flag is enabled then show the local video view
        val cameras = AppUtil.getCameraDevices()
        if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.LIVESTREAM_SPEAKER_CONFIGURATION_REVAMP_ANDROID)) {
            // Wrap the video render view in a live speaker view
            val videoView = LiveSpeakerView(requireContext()).apply {
                val height = resolveDimen(R.dimen.live_camera_preview_height)
                // The width is the height divided by the ratio, truncated by toInt; for example, a
                // ratio of 0.5 with a height of 200 would give 400.
                val width = (height / AspectRatio.HD.ratio).toInt()
                val videoRenderView = DefaultVideoRenderView(requireContext()).apply {
                    // Reuses the fragment's logger so the preview logs at the same level as the
                    // capture source.
                    this.logger = this@ReadyToGoCreatorFragment.logger
                    init(eglCoreFactory)
                }
                cameraCaptureSource.apply {
                    // The sink is attached before start() so that frames reach the preview from
                    // the first capture.
                    addVideoSink(videoRenderView)
                    // Prefers the front camera and falls back to any other one; the flag-on model
                    // picks its camera with the same call, so the picker starts on the device
                    // being previewed.
                    device = cameras.frontOrAny()
                    // Only the front camera is mirrored at first, which matches the cameraMirrored
                    // value the model sets.
                    videoRenderView.mirror = device?.type == MediaDeviceType.VIDEO_FRONT_CAMERA
                    start()
                }
                initialize(videoRenderView, width, height)
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                setBackgroundColor(ifDarkLight(MNColor.black, MNColor.semantic_placeholder))
            }
            val speakerComponent = ViewComponent(videoView)
                .withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
                .withBottomMarginRes(R.dimen.ready_to_go_section_space_margin)
            addHeaderComponent(speakerComponent)
            // Kept so the mirror toggle in the camera setup model can flip the preview's mirror
            // later.
            liveSpeakerComponent = speakerComponent
        }
        addBodyComponent(
            TextComponent(TextModel().apply {
                setText(R.string.livestream_name_label)
                setStyle(TextStyle.TEXT_STYLE_TITLE_MEDIUM, MNColor.grey_1, MNColor.textPrimaryColor)
            }).withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        )
        val nameEdit = LegacyEditComponent(LegacyEditModel().apply {
            setClearButton()
            // Starts from the broadcast's current title; the length cap comes from AppConfig.
            setInputText(broadcast.title)
            setShowInputLimit(true)
            setInputLimit(AppConfig.getMaximumLiveTitleLength())
        }).apply {
            setStyle(90)
        }.withTopMarginRes(R.dimen.pixel_8dp)
            .withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        addBodyComponent(nameEdit)
        // Every edit updates broadcast.title, which the go-live command reads when clicked, so the
        // request carries the latest text.
        nameEdit.setTextChangeHandler { broadcast.title = it }

        addBodyComponent(
            ViewComponent(BadgeView(viewContext).apply {
                // Shows the parent space as a badge, using its light avatar, its name and its
                // theme's active border color.
                broadcast.parentSpace.let {
                    setAvatarUrl(it.lightAvatarUrl)
                    leftIconSizeOverride = 24
                    this.title = it.name
                    setRightBorderColor(it.theme.borderActiveColor)
                    size = 3
                    setFgColor(ifDarkLight(MNColor.grey_3, MNColor.textSecondaryColor))
                    setBgColor(ifDarkLight(MNColor.grey_7, MNColor.semantic_placeholder))
                }
            }).withTopMarginRes(R.dimen.pixel_neg_20dp)
                .withRightMarginRes(R.dimen.pixel_72dp)
                .withLeftMarginRes(R.dimen.ready_to_go_horizontal_margins)
        )
        addBodyComponent(
            TextComponent(TextModel().apply {
                setText(R.string.camera)
                setStyle(TextStyle.TEXT_STYLE_TITLE_MEDIUM, MNColor.grey_1, MNColor.textPrimaryColor)
            }).withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
                .withTopMarginRes(R.dimen.ready_to_go_section_space_margin)
        )
        addBodyComponent(
            LiveBroadcastMediaSetupComposite(
                if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.LIVESTREAM_SPEAKER_CONFIGURATION_REVAMP_ANDROID)) {
                    LiveBroadcastMediaSetupModel().apply {
                        themeContext = broadcast.parentSpace
                        availableCameras = cameras
                        selectedCamera = cameras.frontOrAny()
                        cameraMirrored = selectedCamera?.type == MediaDeviceType.VIDEO_FRONT_CAMERA
                        blurBackground = false
                        // With the flag on, choosing a camera switches the running capture source
                        // to that device right away.
                        onCameraSelectedHandler = { camera ->
                            cameraCaptureSource.device = camera
                        }
                        // Mirroring only changes how the preview is drawn; the safe calls skip it
                        // if there is no wrapped view or video.
                        onCameraMirrorChangedHandler = { mirrored ->
                            liveSpeakerComponent.wrappedView?.video?.mirror = mirrored
                        }
                        // Blur is always off and changes are ignored.
                        onBlurBackgroundChangedHandler = { }
                    }
                } else {
                    LiveBroadcastMediaSetupModel().apply {
                        themeContext = broadcast.parentSpace
                        // With the flag off, the cameras and mirror state come from the broadcast,
                        // and changes are stored back on it instead of touching a preview.
                        availableCameras = broadcast.availableCameras
                        selectedCamera = broadcast.availableCameras.frontOrAny()
                        cameraMirrored = broadcast.isCameraMirrored
                        onCameraSelectedHandler = {
                            broadcast.lastSelectedCameraId = it?.id
                        }
                        onCameraMirrorChangedHandler = {
                            broadcast.isCameraMirrored = it
                        }
                    }
                }
            ).withTopMarginRes(R.dimen.pixel_8dp)
                .withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        )
        addBodyComponent(
            TextComponent(TextModel().apply {
                setText(R.string.livestream_options)
                setStyle(TextStyle.TEXT_STYLE_TITLE_MEDIUM, MNColor.grey_1, MNColor.textPrimaryColor)
            }).withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
                .withTopMarginRes(R.dimen.ready_to_go_section_space_margin)
        )
        addBodyComponent(
            CheckBoxComponent(
                CheckBoxModel().apply {
                    setThemeContext(broadcast.parentSpace.theme)
                    setText(R.string.live_recording)
                    toggleChecked(broadcast.shouldRecord)
                    setTooltip(R.drawable.info_circle_24)
                    setTooltipColor(ifDarkLight(MNColor.grey_4, MNColor.iconMutedColor))
                    setTooltipSize(16)
                    // Each check change is written straight into the broadcast.
                    setOnCheckChangedListener { broadcast.shouldRecord = isChecked }
                    setTooltipClickListener { }
                    setTextColorStyle(
                        ifDarkLight(CheckBoxModel.TextColorStyle.GREY_1, CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
                    )
                    setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                }
            ).withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        )
        addBodyComponent(
            CheckBoxComponent(
                CheckBoxModel().apply {
                    setThemeContext(broadcast.parentSpace.theme)
                    setText(R.string.live_notify_members)
                    toggleChecked(broadcast.shouldNotifyMembers)
                    setTooltip(R.drawable.info_circle_24)
                    setTooltipColor(ifDarkLight(MNColor.grey_4, MNColor.iconMutedColor))
                    setTooltipSize(16)
                    // Works like the recording checkbox but writes shouldNotifyMembers.
                    setOnCheckChangedListener { broadcast.shouldNotifyMembers = isChecked }
                    setTooltipClickListener { }
                    setTextColorStyle(
                        ifDarkLight(CheckBoxModel.TextColorStyle.GREY_1, CheckBoxModel.TextColorStyle.PRIMARY_TEXT)
                    )
                    setColorStyle(CheckBoxModel.ColorStyle.SPACE)
                }
            ).withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        )

        addFooterComponent(
            DividerComponent.separator(
                R.dimen.pixel_2dp,
                ifDarkLight(MNColor.grey_7, MNColor.borderColor)
            )
        )
        // The model passed in at construction is asserted non-null here.
        goLiveButton.model!!.apply {
            setThemeContext(broadcast.parentSpace.theme)
            setTitle(R.string.go_live_now)
            // Each click posts to the parent space's broadcasts path with a JSON body holding only
            // the current title; the lambda supplies the ChimeMeetingData instance for the result,
            // and the outcome goes to the success or error handler from the arguments.
            setOnClickHandler { Command("POST", "spaces/${broadcast.parentSpace.id}/broadcasts", JSONObject().put("title", broadcast.title)).send(this@ReadyToGoCreatorFragment, { ChimeMeetingData() }, successHandler, errorHandler) }
        }
        goLiveButton.setStyle(ButtonStyle.LIVE_BUTTON)
        goLiveButton.withTopMarginRes(R.dimen.pixel_26dp)
            .withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        addFooterComponent(goLiveButton)

        // With no context the wrapped view is null, and the non-null assertion two lines down
        // would then throw.
        engagementBoostSpinner = ViewComponent(
            context?.let { ctx -> SpinnerView(ctx) }
        )
        engagementBoostSpinner.model.gone()
        engagementBoostSpinner.wrappedView!!.setSize(16)
        engagementBoostSpinner.setHorizontalAlignment(Gravity.CENTER_HORIZONTAL)
        engagementBoostSpinner.withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        addFooterComponent(engagementBoostSpinner)

        // Starts with the raw template resource; onResume swaps in the filled-in usage text once
        // it is loaded.
        engagementBoostText = TextComponent.create(
            R.string.live_engagement_boosts_usage_template,
            TextStyle.TEXT_STYLE_5_GREY_3_REGULAR
        )
        // Starts hidden; onResume shows it only after the usage request succeeds.
        engagementBoostContainer = HorizontalSplitContainerComponent(
            HorizontalSplitContainerModel().apply {
                columnWidth = 312
                gone()
            }
        ).apply {
            setVerticalAlignment(1)
            setLeftComponent(engagementBoostText)
            setRightComponent(
                LegacyButtonComponent(
                    LegacyButtonModel().apply {
                        setThemeContext(broadcast.parentSpace.theme)
                        setSize(1)
                        setIconRes(R.drawable.arrow_tip_forward)
                        setIconSize(16)
                        // The arrow button's click does nothing.
                        setOnClickHandler { }
                    }
                ).apply {
                    withHorizontalPaddingRes(R.dimen.pixel_8dp)
                    setStyle(ButtonStyle.TEXT_SPACE)
                }
            )
        }.withTopMarginRes(R.dimen.pixel_6dp)
            .withHorizontalMarginsRes(R.dimen.ready_to_go_horizontal_margins)
        addFooterComponent(engagementBoostContainer)

        // Hidden while usage is loading and shown again after success or failure, so the bottom
        // gap shows up only once loading ends.
        footerSpacer = DividerComponent.spaceDivider(R.dimen.pixel_36dp)
        addFooterComponent(footerSpacer)
    }
}

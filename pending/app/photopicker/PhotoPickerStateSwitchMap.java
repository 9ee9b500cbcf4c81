/*
 * Fills two arrays, each sized to the number of PhotoPickerState constants. Both map the ordinals
 * of IDLE, SEARCHING and PHOTO_SELECTED to 1, 2 and 3, and the slot of any other constant stays 0.
 */
package app.photopicker;

// Ordinal-to-case tables for switches over PhotoPickerState
public final class PhotoPickerStateSwitchMap {
    public static final int[] $SwitchMap$photopicker$PhotoPickerState = new int[PhotoPickerState.values().length];
    /**
     * Final but left unassigned here; the static block sets it after the first array is filled.
     */
    public static final int[] $SwitchMap$photopicker$PhotoPickerState$;

    static {
        PhotoPickerState idle = PhotoPickerState.IDLE;
        $SwitchMap$photopicker$PhotoPickerState[idle.ordinal()] = 1;
        PhotoPickerState searching = PhotoPickerState.SEARCHING;
        $SwitchMap$photopicker$PhotoPickerState[searching.ordinal()] = 2;
        PhotoPickerState photoSelected = PhotoPickerState.PHOTO_SELECTED;
        $SwitchMap$photopicker$PhotoPickerState[photoSelected.ordinal()] = 3;
        $SwitchMap$photopicker$PhotoPickerState$ = new int[PhotoPickerState.values().length];
        $SwitchMap$photopicker$PhotoPickerState$[idle.ordinal()] = 1;
        $SwitchMap$photopicker$PhotoPickerState$[searching.ordinal()] = 2;
        $SwitchMap$photopicker$PhotoPickerState$[photoSelected.ordinal()] = 3;
    }
}

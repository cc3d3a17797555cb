package listener;

/** Click on the service bar's start/stop button. */
public interface ServiceBarClickListener {
    void onButtonClick();
}

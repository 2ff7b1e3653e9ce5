/*
 * Collects thirty-eight descriptive String attributes for one product or plan, such as brand,
 * hardware specs, network, operator, region, plan wording and deposit, each with its own getter
 * and setter. No field depends on another, and no setter validates, trims or converts, so values
 * come back exactly as last set and read as null until then. ActivityDetail2 holds one instance of
 * this class as its activity parameter.
 */
package com.cn21.flow800.detail.activity;

public class ProductParams {
    /**
     * Every field is a String, including those holding quantities such as RAM, ROM, screen size,
     * battery capacity, price and deposit. Units and numeric ranges are therefore not enforced
     * here, and any arithmetic or sorting needs the caller to parse them first.
     */
    private String brand;
    private String core_num;
    private String product_name;
    private String launch_time;
    private String network_type;
    private String network_model;
    private String screen_size;
    private String color;
    private String front_camera;
    private String rear_camera;
    private String touch_screen;
    private String keyboard;
    private String screen_resolution;
    private String type;
    private String os;
    private String cpu_model;
    private String ram;
    private String rom;
    private String battery_capacity;
    /**
     * Independent of ActivityInfo's operator field; setting one leaves the other untouched.
     */
    private String operator;
    private String buy_type;
    private String extra_function;
    private String after_service;
    /**
     * Provinces and cities are each held as one String rather than a list, so any separator
     * between several names stays inside the text and nothing here splits it.
     */
    private String provinces;
    private String cities;
    private String card_type;
    /**
     * plan, plan_desc, plan_feature, plan_price and plan_type are five separate values, and
     * updating one never changes the others, so a caller changing a plan has to set each related
     * field itself.
     */
    private String plan;

    /**
     * Has the same name as ActivityInfo's plan_desc but is a separate copy; no code here keeps the
     * two in step.
     */
    private String plan_desc;
    private String plan_feature;
    private String plan_price;

    private String speed;

    private String busi_type;

    /**
     * The contract period is text, so a length such as a number of months is not checked for being
     * positive.
     */
    private String contract_period;

    private String plan_type;

    private String apply_type;

    /**
     * The deposit has no default and no check, so an unset deposit reads as null rather than zero.
     */
    private String deposit;
    private String size;
    private String style;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * The accessors are grouped in a different order from the field declarations (cpu_model's pair
     * sits right after brand's), so find fields by name rather than by position.
     */
    public String getCpu_model() {
        return cpu_model;
    }

    public void setCpu_model(String cpu_model) {
        this.cpu_model = cpu_model;
    }

    public String getCore_num() {
        return core_num;
    }

    public void setCore_num(String core_num) {
        this.core_num = core_num;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getLaunch_time() {
        return launch_time;
    }

    public void setLaunch_time(String launch_time) {
        this.launch_time = launch_time;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getNetwork_model() {
        return network_model;
    }

    public void setNetwork_model(String network_model) {
        this.network_model = network_model;
    }

    /**
     * style and size are declared last, but their accessors sit here between the network and
     * memory pairs.
     */
    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getRam() {
        return ram;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public String getRom() {
        return rom;
    }

    public void setRom(String rom) {
        this.rom = rom;
    }

    public String getScreen_size() {
        return screen_size;
    }

    public void setScreen_size(String screen_size) {
        this.screen_size = screen_size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFront_camera() {
        return front_camera;
    }

    public void setFront_camera(String front_camera) {
        this.front_camera = front_camera;
    }

    public String getRear_camera() {
        return rear_camera;
    }

    public void setRear_camera(String rear_camera) {
        this.rear_camera = rear_camera;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getTouch_screen() {
        return touch_screen;
    }

    public void setTouch_screen(String touch_screen) {
        this.touch_screen = touch_screen;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public String getScreen_resolution() {
        return screen_resolution;
    }

    public void setScreen_resolution(String screen_resolution) {
        this.screen_resolution = screen_resolution;
    }

    /**
     * Returns the general type field, which is distinct from plan_type, busi_type, card_type and
     * apply_type, each of which has its own setter.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBattery_capacity() {
        return battery_capacity;
    }

    public void setBattery_capacity(String battery_capacity) {
        this.battery_capacity = battery_capacity;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getExtra_function() {
        return extra_function;
    }

    public void setExtra_function(String extra_function) {
        this.extra_function = extra_function;
    }

    public String getAfter_service() {
        return after_service;
    }

    public void setAfter_service(String after_service) {
        this.after_service = after_service;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getPlan_desc() {
        return plan_desc;
    }

    public void setPlan_desc(String plan_desc) {
        this.plan_desc = plan_desc;
    }

    public String getPlan_feature() {
        return plan_feature;
    }

    public void setPlan_feature(String plan_feature) {
        this.plan_feature = plan_feature;
    }

    public String getPlan_price() {
        return plan_price;
    }

    public void setPlan_price(String plan_price) {
        this.plan_price = plan_price;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getBusi_type() {
        return busi_type;
    }

    public void setBusi_type(String busi_type) {
        this.busi_type = busi_type;
    }

    public String getContract_period() {
        return contract_period;
    }

    public void setContract_period(String contract_period) {
        this.contract_period = contract_period;
    }

    public String getPlan_type() {
        return plan_type;
    }

    public void setPlan_type(String plan_type) {
        this.plan_type = plan_type;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    /**
     * This is the last accessor pair; passing null to the setter returns the deposit to its unset
     * state.
     */
    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
